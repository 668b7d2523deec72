package app.ui

import comparators.SortComparator
import android.view.MotionEvent
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AwS44S0200100_24
import kotlin.jvm.internal.AwS551S0100000_24
import kotlin.jvm.internal.AwS79S0100100_24

class DialogPopupLayer: PopupLayer<LayerItem>() {
    val timeline: Lazy<*> = lazy(AFwS202S0000000_24.`get$arr$`(412))

    val smoothScroll = false

    override fun getPriority() = 1000

    override fun getLayerId() = 1001

    val lazyDismiss: Lazy<*> = lazy(AwS551S0100000_24(this, 2339))

    override fun onProgress(progress: Int) {
        when (progress) {
            1400 -> AwS551S0100000_24(this, 2338).invoke()
            1401,
            1402,
            1403,
            1404 -> relayout()
            1406, 1407 -> AwS551S0100000_24(this, 2337).invoke()
            1410 -> {
                // 删除内所有图层
                for (layer in items) {
                    host.removeTrack(layer)
                    items.remove(layer)
                }
                relayout()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int) {
        val oldW = width
        val deltaW = if (w > 0 && oldW > 0) w - oldW else 0
        super.onSizeChanged(w, h)

        if (deltaW != 0) {
            for (item_list in getItems()) {
                item_list.offsetX(w * item_list.getX() / oldW - item_list.getX())
            }
        }
    }

    override fun updateLayers(time: Long, force: Boolean, notify: Boolean): Int {
        AwS79S0100100_24(this, time, 1).invoke()
        return super.updateLayers(time, force, notify)
    }

    override fun hitTest(event: MotionEvent): TouchTarget? {
        for (item_list in items) {
            if (event.y > item_list.top + item_list.height) continue

            if (event.y >= item_list.top && item_list.onTouchEvent(event)) return item_list
            break
        }

        return null
    }

    override fun relayout() {
        AwS551S0100000_24(this, 2336).invoke()
    }

    override fun tryShow(time: Long, layer: BaseLayer<ClipData2>): Boolean {
        layer.setLaneId(1000)

        if (config.laneConfig.enabled) {
            val repeat = getItems().find { it.getClipData()?.id == layer.getClipData()?.id }

            if (repeat != null) {
                return true
            }
        }

        if (config.displayConfig.sortLanes) {
            for (item in items.sortedWith(SortComparator(5))) {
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

    fun showItemsNow(displayTime: Long, items: List<BaseLayer<ClipData2>>) = super.showItems(displayTime, items)

    override fun showItems(displayTime: Long, items: List<BaseLayer<ClipData2>>) {
        AwS44S0200100_24(this, items, displayTime, 1).invoke()
    }
}
