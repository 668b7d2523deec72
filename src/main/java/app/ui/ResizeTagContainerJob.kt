/*
 * Sizes a photo mode tag container so it fits between the image's top and a recorded dot top
 * margin. After an initial delay it makes up to three attempts, 200 ms apart, while the scope
 * stays active. Each attempt records the indicator position, or the interact area top, as that
 * margin. When a config flag is on, it also toggles the product carousel. The first attempt that
 * finds non-empty bounds and a nonzero margin resizes the container and returns.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.api.component.photomode.CommercePhotoModeAssem
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility

private suspend fun resizeTagContainer(scope: CoroutineContextHolder?, delayMs: Long, imageHolder: PhotoImageHolder, assem: CommercePhotoModeAssem, container: FrameLayout): Unit = "CommercePhotoModeAssem@4183.resizeTagContainer\$1".let { tag ->
    SectionTracer.beginSection(tag)
    CommercePhotoModeAssem.LOGGER.log("resizeTagContainer: delayTileMillis -> $delayMs")
    DelayHelper2.delay(delayMs)
    var count = 0
    // count++ < 3 compares before incrementing, so counts 0, 1 and 2 pass and at most three
    // iterations run.
    while (CoroutineScopeFactory2.isActive(scope) && count++ < 3) {
        val bounds = imageHolder.originBounds
        val indicatorPosition = assem.curAbility?.getIndicatorPosition() ?: 0
        // A zero indicator position falls back to the interact area top, or stays zero if that
        // ability is absent.
        val value = if (indicatorPosition == 0) {
            val interactInfoAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), InteractInfoAreaAttachAbility::class.java, null)
            interactInfoAbility?.getAreaTop() ?: indicatorPosition
        } else indicatorPosition

        if (!ConfigFlagQ.isEnabled()) {
            assem.getImageIndexHolder().dotTopMargin = value
            CommercePhotoModeAssem.LOGGER.log("recordDotTopMargin: record value -> ${assem.getImageIndexHolder().dotTopMargin}")
        } else {
            CommercePhotoModeAssem.LOGGER.log("recordDotTopMargin: record value -> ${assem.getImageIndexHolder().dotTopMargin}, current value -> $value")
            // True only for a positive value no larger than the 369 dp limit.
            val newValue = value > 0 && value <= DimensionUtils2.toPixels(DpConverter.dpToPx(369))
            if (!newValue) {
                val currentHolder = assem.getImageIndexHolder()
                val oldValue = currentHolder.isReady
                if (!oldValue) {
                    val currentRecord = currentHolder.dotTopMargin
                    // An out-of-range value replaces the record only before the holder is ready,
                    // and only if no positive value is recorded or the new value is smaller.
                    if (currentRecord <= 0 || value < currentRecord) {
                        currentHolder.dotTopMargin = value
                    }
                }
            }
            val manager = ServiceLocator20.find(PhotoCarouselManager::class.java)
            // The carousel changes only when the in-range state flips: in range hides it, out of
            // range rebinds its product and shows it.
            if (manager != null && newValue != manager.carouselShown) {
                manager.carouselShown = newValue
                if (!manager.carouselDisabled) {
                    if (newValue) {
                        manager.carouselView?.onHide()
                    } else {
                        val article = (manager.carouselView?.getRawData() as CarouselItemHost?)?.getProduct()?.productId ?: ""
                        manager.bindProduct(article)
                        manager.carouselView?.onShow()
                    }
                }
            }
        }

        if (bounds.top != bounds.bottom && assem.getImageIndexHolder().dotTopMargin != 0) {
            val marginParams = container.layoutParams
            if (marginParams is ViewGroup.MarginLayoutParams) {
                marginParams.let { params ->
                    params.topMargin = bounds.top.toInt()
                    // Height runs from the top margin to the smaller of the bounds bottom and the
                    // dot margin minus the screen height, less an 8 dp gap.
                    params.height = kotlin.math.min(bounds.bottom.toInt(), assem.getImageIndexHolder().dotTopMargin - (container.context?.let { ScreenUtils3.getScreenHeight(it) } ?: 0)) - params.topMargin - DimensionUtils2.toPixels(DpConverter.dpToPx(8))
                    ViewUtils5.applyLayoutParams(container, params)
                }
            }
            SectionTracer.endSection(tag)
            return
        }
        DelayHelper2.delay(200L)
    }
    SectionTracer.endSection(tag)
}
