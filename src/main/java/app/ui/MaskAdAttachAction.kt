/*
 * Attaches a MaskAdBinder to a full-mask container component when its cell qualifies and the
 * service held by surveyMaskProvider yields an AssemType mask reference.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.ad.feed.component.IAdComponentService
import com.ss.android.ugc.feed.platform.cell.fullscreen.mask.FullMaskContainerComponent

class MaskAdAttachAction(
    val maskComponent: FullMaskContainerComponent
) : Function1<Assembler, Unit> {

    override fun invoke(assembler: Assembler) {
        val ctx = maskComponent.cellContext

        // A cell qualifies when it is ad-filtered or named cell_mid_roll, cell_text or
        // cell_photos.
        val shouldAttachAd = FeedFilterHelper.isAdFiltered(ctx) || maskComponent.cellContext.cellName == "cell_mid_roll" || maskComponent.cellContext.cellName == "cell_text" || maskComponent.cellContext.cellName == "cell_photos"

        if (!shouldAttachAd) return

        val componentLazy = maskComponent.surveyMaskProvider
        val adProvider = componentLazy.value as IAdComponentService?
        val maskRef = adProvider?.getMaskRef()

        // A missing service, a null reference or a reference of another type ends the call without
        // attaching anything.
        if (maskRef !is AssemType || maskRef == null) {
            return
        }

        assembler.attach(maskComponent, MaskAdBinder(maskRef))
    }
}
