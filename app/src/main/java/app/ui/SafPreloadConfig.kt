/*
 * Config holding only a defaulted placeholder string, plus a shared constant of zero.
 */
package app.ui

data class SAFPreloadConfig(val placeholder: String = "") {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
