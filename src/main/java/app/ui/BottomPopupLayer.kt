/*
 * Manages the popup layer whose items all sit in lane 1000. Progress codes either trigger a
 * relayout or a helper callback. Touches are matched to the first item within a 4 dp slop, and
 * each new layer is offered to the items in turn, sorted first when the display config asks for
 * it.
 */
package app.ui

import comparators.SortComparator
import android.view.MotionEvent
import kotlin.jvm.internal.AwS551S0100000_24

class BottomPopupLayer: PopupLayer<LayerItem>() {

    override fun getPriority() = 1000

    override fun getLayerId() = 1001

    /**
     * The scan skips items lying wholly above the touch. The first item not skipped decides: it is
     * returned only if the touch is at most slop above its top and it consumes the event. For
     * example, with top 100, height 50 and slop 10, y=165 skips the item while y=95 tests it.
     */
    override fun hitTest(event: MotionEvent): TouchTarget? {
        for (item in items) {
            if (event.y > item.top + item.height + touchSlop) continue

            if (event.y >= item.top - touchSlop && item.onTouchEvent(event)) return item
            break
        }

        return null
    }

    override fun onProgress(progress: Int) {
        when (progress) {
            1400 -> AwS551S0100000_24(this, 2414).invoke()
            1401,
            1402,
            1403,
            1404 -> relayout()
            1406, 1407 -> AwS551S0100000_24(this, 2413).invoke()
            1410 -> {
                // 删除内所有图层
                for (layer in items) {
                    // Removing from a CopyOnWriteArrayList while iterating is allowed, since the
                    // loop walks a snapshot.
                    host.removeTrack(layer)
                    items.remove(layer)
                }
                relayout()
            }
        }
    }

    override fun relayout() {
        AwS551S0100000_24(this, 2412).invoke()
    }

    /**
     * With lanes enabled, a layer whose clip id matches an existing item counts as shown without
     * being offered. Two null clips also match. A false return leaves the layer queued.
     */
    override fun tryShow(time: Long, layer: BaseLayer<ClipData2>): Boolean {
        layer.setLaneId(1000)

        if (config.laneConfig.enabled) {
            val repeat = getItems().find { it.getClipData()?.id == layer.getClipData()?.id }

            if (repeat != null) {
                return true
            }
        }

        if (config.displayConfig.sortLanes) {
            for (item in items.sortedWith(SortComparator(7))) {
                if (item.offer(time, layer)) return true
            }
        } else {
            for (item in items) {
                if (item.offer(time, layer)) return true
            }
        }

        return false
    }

    override fun createAnimator() = BitmapQueue(config, cacheCallback, config.laneConfig.maxCount, 4000L)

    /**
     * This is 4 dp converted to pixels.
     */
    val touchSlop = DpConverter2.dpToPx(4).toFloat()
}
