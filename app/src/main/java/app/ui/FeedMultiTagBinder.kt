package app.ui

/**
 * Binder interface for multi-tag feed.
 */
interface FeedMultiTagBinder {

    /**
     * Supplies a string lazily; the layout only forwards this binder to the presenter.
     */
    fun getPrimaryListener(): () -> String

    fun getSecondaryListener(): () -> Unit
}
