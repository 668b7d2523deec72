/*
 * Linked node that binds an event's kit view to the shop bag manager, but only for events from the
 * target container, and swallows any failure.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext

class KitViewCleaner(
    val targetContainerId: String
) : KitLinkedNode() {

    override fun onContextEvent(ctx: SparkContext?, event: EntryHolder) {
        // A null ctx gives a null container id, which never equals the non-null target, so those
        // events are skipped.
        if (ctx?.containerId != targetContainerId) return

        // Uses the event's own kit view first, then the entry's, and returns when neither exists.
        val view = event.kitView ?: event.entry?.kitView?.let { it } ?: return
        try {
            AnchorShopBagManager.bindBagSink(view)
        } catch (_: Throwable) {
            // ignore
        }
    }
}
