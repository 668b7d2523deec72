/*
 * Attaches a BetweenAdBinder, built from the ad service's between reference, to a full-screen
 * between-left-right component when its cell qualifies.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.ad.feed.component.IAdComponentService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.cell.fullscreen.middle.FullScreenBetweenLRInteractComponent

class BetweenLRInteractAdAction(
    val betweenComponent: FullScreenBetweenLRInteractComponent
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        val cell = betweenComponent.cellContext
        // Qualifies for ad-filtered cells, cells named cell_mid_roll, and cells the helper reports
        // as multi-ad; every other cell gets no binder.
        if (FeedFilterHelper.isAdFiltered(cell) || betweenComponent.cellContext.cellName == "cell_mid_roll" || FeedFilterHelper.isMultiAd(betweenComponent.cellContext)) {
            val adService = ServiceManager.get().getService(IAdComponentService::class.java)
            val adRef = adService.getBetweenRef()
            assembler.attach(betweenComponent, BetweenAdBinder(adRef as AssemType))
        }
    }
}
