package app.ui

import com.ss.android.ugc.aweme.story.highlights.IHighlightFetchManager

/**
 * Holds a lazily created [IHighlightFetchManager].
 */
object HighlightFetchManagerHolder {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create one instance.
     */
    private val highlightFetchManager: Lazy<IHighlightFetchManager> = lazy { HighlightFetchManager() }

    /**
     * Obtain a [IHighlightFetchManager] object.
     */
    fun getHighlightFetchManager(): IHighlightFetchManager =
        highlightFetchManager.value
}
