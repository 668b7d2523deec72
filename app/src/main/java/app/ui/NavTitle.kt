package app.ui

/**
 * The title of a page's navigation bar, as the pages hand it to the bar: its text, or a title with
 * a subtitle under it.
 */
class NavTitle {
    @JvmField
    var text: CharSequence? = null

    @JvmField
    var title: CharSequence? = null

    @JvmField
    var subtitle: CharSequence? = null
}
