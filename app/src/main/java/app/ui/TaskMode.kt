/*
 * Returns true only when the mode string is exactly "ASYNC", case-sensitive.
 */
package app.ui

fun isAsyncMode(mode: String): Boolean {
    return mode == "ASYNC"
}
