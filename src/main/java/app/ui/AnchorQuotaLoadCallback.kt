/*
 * After the async AV service loads, has its record service check the quota for the given activity
 * and template anchor config.
 */
package app.ui

import com.ss.android.ugc.aweme.anchor.service.ITemplateAnchorStrategyService
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback
import com.ss.android.ugc.aweme.template.TemplateAnchorConfig
import kotlin.jvm.internal.AwS230S0300000_19

class AnchorQuotaLoadCallback(
    private val activity: HostActivity,
    private val service: ITemplateAnchorStrategyService,
    private val config: TemplateAnchorConfig,
) : SimpleServiceLoadCallback() {
    override fun onLoad(asyncAVService: AsyncAVService, state: Long) {
        // The state argument is ignored; the check's outcome goes to a callback object built from
        // the same three constructor values.
        asyncAVService.uiService().recordService().checkPUGCI2VQuota(activity, config, AwS230S0300000_19(activity, service, config, 3))
    }
}
