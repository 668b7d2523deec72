/*
 * Handles a tap on the e-commerce video entrance. It first marks the mall-entry click for
 * performance tracking, logs the entry and applies the mall params to the assem. It then
 * optionally reports the reach config off the main thread and finally logs the click events.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfg
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideVM
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.Dispatchers

class EcVideoEntranceClickListener constructor(
    val assem: EcVideoGuideAssem,
    val position: Int,
    val config: EcomVideoGuideConfig,
    val enterMethod: String,
    val btmEntity: BtmEntity,
    val isTrendingClick: Boolean,
    val trendingParams: Map<String, Any>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        pluggableSpi(IMallLandingPerfTracker::class.java)?.onClickMallEntry("homepage_hot", null)
        assem.logEntry(EntryAction.CLICK_BUTTON, position)
        assem.applyParams(config.paramsForMall, enterMethod, btmEntity)
        val vm: EcVideoGuideVM = assem.obtainVM()
        val reachUgCfg: ReachCfg? = config.reachCfg
        // Reach reporting runs on Dispatchers.IO only when a reach config exists, and the click
        // handler does not wait for it.
        if (reachUgCfg != null) {
            // Report the reach config click in the view model's scope
            CoroutineLauncher.launchInAssemViewModel(
                viewModel = vm,
                context = Dispatchers.IO,
                block = { vm.reportReachClick(reachUgCfg, position) }
            )
        }
        // This is the config's own map, not a copy, so enter_method is written into it and stays
        // there for later clicks.
        val param: MutableMap<String, Any> = config.trackParams
        param["enter_method"] = enterMethod
        EventLogger.logEvent("tiktokec_mall_entrance_click", param)
        if (isTrendingClick) {
            EventLogger.logEvent("trending_words_click", trendingParams)
        }
    }

}
