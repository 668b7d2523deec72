/*
 * Maps pager positions to logical carousel indexes and, when the logical index changes, updates
 * the controller, logs a module-show event and dispatches a page-change action. For repeatable
 * carousels with two or more real items the pager has extra edge pages, and landing on one
 * schedules a runnable on the pager after 300 ms. indexHolder keeps the last logical index between
 * calls so a repeated index is not reported twice.
 */
package app.ui

import app.callbacks.CarouselLoopRunnable
import app.callbacks.CarouselResetRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pipo.stellar.base.model.CarouselDO
import com.bytedance.pipo.stellar.base.model.prop.CarouselPageChangeContent
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO

class CarouselPageListener(
    val pager: CarouselCardHolder,
    val controller: CarouselController,
    val carousel: CarouselDO,
    val viewPager: PagerView,
    val indexHolder: IntHolder
) : PageChangeListener() {

    override fun onPageSelected(position: Int) {
        var loopPosition = position
        pager.lastPosition = position
        // Repeat mode needs repeatable "1" and at least two real items. With realCount 3 and
        // pageCount 5, positions 0,1,2,3,4 map to 2,0,1,2,0; otherwise the raw position is used.
        if (carousel.repeatable == "1" && pager.realCount >= 2) {
            loopPosition = when (position) {
                0 -> {
                    HandlerHook.viewPostDelay(
                        viewPager,
                        CarouselLoopRunnable(
                            viewPager,
                            pager
                        ), 300L
                    )
                    pager.realCount - 1
                }
                pager.pageCount - 1 -> {
                    HandlerHook.viewPostDelay(
                        viewPager,
                        CarouselResetRunnable(viewPager), 300L
                    )
                    0
                }
                else -> {
                    position - 1
                }
            }
        }
        // Two pager positions that map to the same item produce only one update and report.
        if (indexHolder.element != loopPosition) {
            val autoPlay = carousel.autoPlay == "1"
            controller.update(loopPosition, autoPlay, ListProtector.get(pager.flags, loopPosition))
            val params = mutableMapOf<String, Any>().apply {
                pager.cardContext?.trackingProvider?.invoke()?.let {
                    putAll(it)
                }
                carousel.items?.let {
                    ListProtector.get(it, loopPosition)?.trackingParams?.let {
                        putAll(it)
                    }
                }
                // shuffling_order and the page-change content are 1-based, one more than the
                // logical index.
                put("shuffling_order", loopPosition + 1)
            }.mapValues { it.value.toString() }
            BnplEventLogger.reportModuleShow(
                "pipo_module_show",
                params
            )
            pager.cardContext?.actionHandler?.handleAction(
                StellarActionDO(
                    StellarActionType.CAROUSEL_PAGE_CHANGE.value,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    CarouselPageChangeContent(
                        loopPosition + 1
                    ),
                    null
                ),
                null,
                null
            )
        }
        // Stored on every call so the next selection compares against this one.
        indexHolder.element = loopPosition
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {}
}
