/*
 * Only on context events of type 2, calls loadUrl on the holder's entry when the preload action's
 * config has pendingLoad true; a null config, preload action or entry skips it.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext

class PreloadPendingLoadAction(
    private val action: SchemePreloadAction
) : KitLinkedNode() {
    override fun onContextEvent(context: SparkContext, holder: EntryHolder) {
        if (holder.eventType == 2) {
            val config = action.config
            val action = config?.preloadAction
            if(action?.pendingLoad == true) {
                holder.entry?.let {
                    it.loadUrl()
                }
            }
        }
    }
}
