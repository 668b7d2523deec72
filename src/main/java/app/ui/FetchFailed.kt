/*
 * FetchResult6 variant carrying a throwable; toString prints it as Failed.
 */
package app.ui

data class FetchFailed(val throwable: Throwable) : FetchResult6() {
    override fun toString(): String = "Failed(throwable=$throwable)"
}
