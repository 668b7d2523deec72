/*
 * Removes the component's preloaded items whose key equals the given key, wrapped in one trace
 * section.
 */
package app.ui

internal object MaterialRemoveCanCancelledItemContinuation {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun invokeSuspend(component: VideoMixEditingMaterialComponent, key: String) {
        TraceSection.begin("VideoMixEditingMaterialComponent@1cfb.removeCanCancelledItem\$1")
        ListRemover.remove(component.preloadedItems) { it.key == key }
        // The end label matches the begin label, so the trace section pairs up.
        TraceSection.end("VideoMixEditingMaterialComponent@1cfb.removeCanCancelledItem\$1")
    }
}
