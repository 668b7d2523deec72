package app.ui

/**
 * The pages open above the main page, oldest first: scene pages and fragment pages.
 */
object PageStack {
    private val stack = ArrayList<Any>()

    @JvmStatic
    fun pages(): List<Any> = synchronized(stack) { ArrayList(stack) }
}
