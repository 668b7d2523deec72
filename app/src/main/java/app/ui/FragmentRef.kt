package app.ui

/**
 * A fragment page in the page stack, and the page object that it shows.
 */
interface FragmentRef {
    val page: Any?

    fun finish()
}
