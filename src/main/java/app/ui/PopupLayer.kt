/*
 * Serves as the base for popup layers. attach wires in the host, callback registry and config,
 * then builds the bitmap queue. updateLayers runs a LayerUpdateTask and returns the totalHeight it
 * computed. Subclasses supply tryShow, relayout and createAnimator.
 */
package app.ui

import android.view.MotionEvent
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS418S0200000_24
import kotlin.jvm.internal.AwS44S0200100_24
import kotlin.jvm.internal.AwS551S0100000_24

/**
 * 图层基类：持有多条轨道，并把排队的项交给轨道显示
 */
abstract class PopupLayer<T: ItemBase2>: DanmakuLane, CallbackBase {
    /**
     * These fields are set only in attach, so using them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var host: DanmakuController
    lateinit var cacheCallback: CacheCallback
    lateinit var config: DanmakuConfig
    var bitmapQueue: BitmapQueue? = null

    var totalHeight = 0
    var width = 0
    var height = 0

    /**
     * This returns the live pendingItems list, not a copy.
     */
    override fun getItems(): List<BaseLayer<ClipData2>> {
        AwS551S0100000_24(this, 2249).invoke()
        return pendingItems
    }

    val pendingItems = LinkedList<BaseLayer<ClipData2>>()


    /**
     * The copy-on-write list lets subclasses remove items while iterating over it.
     */
    val items = CopyOnWriteArrayList<T>()
    val queuedItems = LinkedList<BaseLayer<ClipData2>>()

    abstract fun relayout()

    override fun updateLayers(time: Long, force: Boolean, notify: Boolean): Int {
        LayerUpdateTask(this, time, force, notify).invoke()
        return totalHeight
    }

    /**
     * The new size is stored before relayout, so the relayout sees it.
     */
    override fun onSizeChanged(w: Int, h: Int) {
        width = w
        height = h
        relayout()
    }

    /**
     * 尝试把该项交给某条轨道显示
     */
    abstract fun tryShow(time: Long, layer: BaseLayer<ClipData2>): Boolean

    /**
     * Unlike the bottom layer, this uses no touch slop: the touch must fall between an item's top
     * and bottom.
     */
    override fun hitTest(event: MotionEvent): TouchTarget? {
        for (item in items) {
            if (event.y > item.top + item.height) continue

            if (event.y >= item.top && item.onTouchEvent(event)) return item
            break
        }
        return null
    }

    final override fun clearAll() {
        AwS551S0100000_24(this, 2248).invoke()
    }

    override fun removeItemsIf(predicate: (ClipData2?) -> Boolean) {
        AwS418S0200000_24(this, predicate, 103).invoke()
    }

    /**
     * config is read before createAnimator, because subclass implementations read
     * config.laneConfig there.
     */
    final override fun attach(host: DanmakuController, registry: DanmakuItemRegistry) {
        this.host = host
        cacheCallback = registry
        config = host.getConfig()
        bitmapQueue = createAnimator()
    }


    /**
     * The host is notified with event 1001 before the layer is removed.
     */
    override fun removeItem(layer: BaseLayer<ClipData2>) {
        host.notifyEvent(1001, layer.getClipData(), null)
        AwS418S0200000_24(this, layer, 104).invoke()
    }

    override fun showItems(displayTime: Long, items: List<BaseLayer<ClipData2>>) {
        AwS44S0200100_24(this, items, displayTime, 0).invoke()
    }

    abstract fun createAnimator(): BitmapQueue
}
