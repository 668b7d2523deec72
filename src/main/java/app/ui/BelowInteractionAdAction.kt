/*
 * Applies the ad service's below reference as configuration to a full-screen below-interaction
 * component, but only when the component's cell qualifies.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.ad.feed.component.IAdComponentService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.cell.fullscreen.below.FullScreenBelowInteractionComponent

class BelowInteractionAdAction(
    val belowComponent: FullScreenBelowInteractionComponent
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        val ctx = belowComponent.cellContext
        // A cell qualifies when the ad filter matches it or its name is cell_mid_roll or
        // cell_multi_content_horizon_card; for any other cell the assembler is left untouched.
        val shouldAttach = FeedFilterHelper.isAdFiltered(ctx) || belowComponent.cellContext.cellName == "cell_mid_roll" || belowComponent.cellContext.cellName == "cell_multi_content_horizon_card"

        if (!shouldAttach) return

        val adService = ServiceManager.get().getService(IAdComponentService::class.java)
        val adRef = adService.getBelowRef()

        // The reference is cast to AssemType before being wrapped, so a value of any other type
        // throws here.
        assembler.applyConfig(belowComponent, AssemTypeConfigurator(adRef as AssemType))
    }
}
