/*
 * Runs one update pass for a popup layer. It drains the queue through tryShow, then sums each
 * item's track height into totalHeight, and rebinds the bitmap queue's resource when notify is
 * set.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS586S0100000_24

class LayerUpdateTask(
    val host: PopupLayer<*>,
    val time: Long,
    val force: Boolean,
    val notify: Boolean,
): LambdaBase(0), Function0<Unit> {

    override fun invoke() {

        if (host.queuedItems.isNotEmpty()) {
            val it = host.queuedItems.iterator()

            // The loop stops at the first rejected layer, so later queued layers wait and order is
            // kept.
            while (it.hasNext() && host.tryShow(time, it.next())) {
                it.remove()
            }
        }

        // Resources are allocated only once the queue is fully drained.
        if (host.queuedItems.isEmpty()) host.bitmapQueue?.allocateResource(AwS586S0100000_24(this, 331))

        host.totalHeight = 0
        for (item in host.items) host.totalHeight += item.updateTrack(time, force, notify)

        if (notify) {
            val queue = host.bitmapQueue
            if (queue != null) {
                for (layer in queue.layers) layer.bindResource(queue.resource)
            }
        }
    }
}
