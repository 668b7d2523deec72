/*
 * Waits for the async AV service to load, then asks its record service whether a PUGC I2V quota is
 * available for the stored config. Only when that check reports true does it open the template
 * page for the stored aweme and recommendation info with the "ugc_template" type.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.anchor.service.ITemplateAnchorStrategyService
import com.ss.android.ugc.aweme.creative.model.MDPRecommendTemplateInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback
import com.ss.android.ugc.aweme.template.TemplateAnchorConfig

class PugcI2vQuotaCallback(
    hostActivity: HostActivity,
    @JvmField val strategyService: ITemplateAnchorStrategyService,
    @JvmField val info: MDPRecommendTemplateInfo,
    @JvmField val aweme: Aweme,
    @JvmField val config: TemplateAnchorConfig
) : SimpleServiceLoadCallback() {

    @JvmField
    val activity: Activity = hostActivity

    override fun onLoad(service: AsyncAVService, load_time: Long) {
        service.uiService().recordService().checkPUGCI2VQuota(activity, config) { available ->
            if (available) {
                // When the quota check reports false nothing happens, and no fallback page is
                // opened.
                strategyService.openTemplatePage(activity, null, aweme, "ugc_template", null, null, "", info)
            }
        }
    }
}
