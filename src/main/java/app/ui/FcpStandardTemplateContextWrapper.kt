package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

data class FcpStandardTemplateContextWrapper(
    val cellContext: () -> CellContextState,
    val fcpRootKey: String?,
    val fcpParentKey: String?,
    val videoItemParams: () -> VideoItemParams,
    val fcpStandardTemplateContext: FcpComponentBuilder,
    val extraInfo: MutableMap<String, Any>,
    var actionStore: FcpTimingManager? = null,
) {
    /**
     * Insertion-ordered, so iterating children follows the order they were first requested.
     */
    val children: MutableMap<String, FcpStandardTemplateContextWrapper> = LinkedHashMap()

    /**
     * Returns the child context cached under [key], creating it on first use. A new child shares the
     * providers, keys and action store of this context but gets its own template context and extras.
     */
    fun getOrCreateChild(key: String): FcpStandardTemplateContextWrapper {
        children[key]?.let { return it }
        // Copies the parent's listener so events from the child's own builder reach the same
        // listener.
        val newTemplateContext = FcpComponentBuilder().also {
            it.listener = fcpStandardTemplateContext.listener
        }
        return FcpStandardTemplateContextWrapper(
            cellContext = cellContext,
            fcpRootKey = fcpRootKey,
            fcpParentKey = fcpParentKey,
            videoItemParams = videoItemParams,
            fcpStandardTemplateContext = newTemplateContext,
            extraInfo = mutableMapOf(),
            actionStore = actionStore
        ).also { children[key] = it }
    }
}
