package app.ui

import android.graphics.Matrix
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AwS418S0200000_24
import kotlin.jvm.internal.AwS551S0100000_24

class ImagePopupLayer: PopupLayer<ItemBase2>() {
    // 只应持有一张图片
    var currentItem: BaseLayer<ClipData2>? = null

    val itemList = mutableListOf<BaseLayer<ClipData2>>()

    val matrix = Matrix()
    val lazyPath: Lazy<*> = lazy(AFwS202S0000000_24.`get$arr$`(401))

    override fun getPriority() = Int.MAX_VALUE

    override fun getLayerId() = 1004

    override fun updateLayers(time: Long, force: Boolean, notify: Boolean) = 0

    override fun onProgress(progress: Int) {
        when (progress) {
            1700 -> AwS551S0100000_24(this, 2279).invoke()
        }
    }

    override fun onSizeChanged(w: Int, h: Int) {
        width = w
        height = h

        currentItem.let {
            if (it is ImageHolder3) fitImage(it)
        }
    }

    override fun removeItem(layer: BaseLayer<ClipData2>) {}

    override fun getItems() = mutableListOf<BaseLayer<ClipData2>>().also {
        currentItem?.let(it::add)
    }

    override fun tryShow(time: Long, layer: BaseLayer<ClipData2>) = true

    override fun relayout() {}

    override fun createAnimator() = BitmapQueue(config, cacheCallback, 1, 1L)

    fun fitImage(image: ImageHolder3) {
        if (image.MaskCallbacks == null) return

        matrix.reset()

        val divisor = 0f
        val dx = width / divisor
        val dy = height / divisor

        if (dx < dy) {
            matrix.postScale(dx, dx, 0f, 0f)
        } else {
            matrix.postScale(dy, dy, 0f, 0f)
        }
    }

    override fun removeItemsIf(predicate: (ClipData2?) -> Boolean) {
        AwS551S0100000_24(this, 2278).invoke()
    }

    override fun showItems(displayTime: Long, items: List<BaseLayer<ClipData2>>) {
        AwS418S0200000_24(this, items, 108).invoke()
    }
}
