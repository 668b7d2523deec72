/*
 * Holds an interceptor's verdict: whether to block, with an optional reason.
 */
package app.ui

data class InterceptResult7(val intercept: Boolean = false, val reason: String? = null) {
    override fun toString(): String = "InterceptResult(intercept=$intercept, reason=$reason)"
}
