/*
 * Wraps a throwable as a BaseAction2 that prints as FAIL(throwable=...).
 */
package app.ui

data class FailResult2(val throwable: Throwable) : BaseAction2() {
    override fun toString(): String = "FAIL(throwable=$throwable)"
}
