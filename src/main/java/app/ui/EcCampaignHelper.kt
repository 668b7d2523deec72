/*
 * Holds the single current campaign, which parseCampaignInfo sets from JSON carried by a detail
 * link. The lookups answer only for the aweme id that campaign was stored with, and they return
 * null or an empty map for any other id. launchAutoPopup starts autoPopup on a main dispatcher,
 * but only once a campaign exists. Debug messages are shown as toasts, and the application service
 * is resolved again on each call.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommerce.anchor.settings.InviteAndShareConfig
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.CampaignInfoModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object EcCampaignHelper {

    /**
     * Holds at most one campaign; each successful parse replaces it whole.
     */
    @JvmField
    var currentCampaign: CampaignInfoPack? = null

    @JvmStatic
    fun launchAutoPopup(pageContext: MusicPageContext) {
        // With no campaign, no coroutine is started and no config is read.
        if (currentCampaign == null) return
        val config: InviteAndShareConfig = inviteConfigLazy.value
        // The config is read before launching, so the coroutine uses the value seen at call time.
        CoroutineScope(DispatcherHolder2.fastMainDispatcher).launch {
            autoPopup(config, pageContext)
        }
    }

    @JvmStatic
    fun getCampaignInfo(awemeId: String?): String? {
        if (awemeId == null) return null
        val campaign = currentCampaign
        // Campaign info is returned only for the aweme the campaign was stored with; any other id
        // gets null.
        if (campaign != null && campaign.awemeId == awemeId) {
            return campaign.model?.campaignInfo
        }
        return null
    }

    @JvmStatic
    fun getDaInfo(aweme: Aweme?): Map<String, String> = getDaInfoByAid(aweme?.aid)

    @JvmStatic
    fun getDaInfoByAid(awemeId: String?): Map<String, String> {
        if (awemeId == null) return emptyMap()
        val campaign = currentCampaign
        // A null id, another aweme or missing daInfo all yield an empty map, never null.
        if (campaign != null && campaign.awemeId == awemeId) {
            val daInfo = campaign.model?.daInfo
            if (daInfo != null) {
                return daInfo
            }
        }
        return emptyMap()
    }

    @JvmStatic
    fun isCampaignAweme(aweme: Aweme?): Boolean {
        if (aweme == null) return false
        val campaign = currentCampaign
        return campaign?.awemeId == aweme.aid
    }

    @JvmStatic
    @OptIn(ExperimentalStdlibApi::class)
    fun parseCampaignInfo(awemeId: String, campaignInfoJson: String, consumed: Boolean) {
        var model: CampaignInfoModel? = null
        try {
            val gson = JsonUtils.gson()
            val saasConfig = SaasCore.getConfig()
            // Resolve the target type either through Kotlin reflection or a Gson TypeToken
            val type = if (saasConfig != null && saasConfig.useKTypeForGson) {
                typeOf<CampaignInfoModel>().javaType
            } else {
                object : TypeToken<CampaignInfoModel>() {}.type
            }
            // A JSON syntax error is caught, and a result of another type becomes null through the
            // safe cast. Other exceptions are not caught here.
            model = GsonProtectorUtils.fromJson(gson, campaignInfoJson, type) as? CampaignInfoModel
        } catch (_: JsonSyntaxException) {
        }
        // A failed parse keeps the previous campaign in place.
        if (model == null) return

        val pack = CampaignInfoPack(awemeId, model, consumed)
        currentCampaign = pack
        logDebug("found ec_campaign_info -> $campaignInfoJson")
    }

    // Shows the message as a toast on debug builds or the local test channel only
    @JvmStatic
    fun logDebug(message: String) {
        // Debug builds always show the toast; otherwise only the local_test channel does.
        if (!applicationService().isDebug()) {
            if (applicationService().getChannel() != "local_test") {
                return
            }
        }
        val applicationContext = applicationService().getApplicationContext()
        val toast = ToastBuilder2(applicationContext)
        toast.setText(message)
        toast.show()
    }

    private fun applicationService(): IApplicationDependencyService {
        val service: IECommerceHostService?
        if (ServiceLoaderSwitch.useMonsterPlugin()) {
            SaasCore.ensureInit()
            // Creation time is measured and reported together with the service class name and
            // whether creation succeeded.
            val startTime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.onServiceCreated(
                startTime, 1, IApplicationDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            SaasCore.ensureInit()
            service = SaasCore.serviceRegistry.getService(IApplicationDependencyService::class.java)
        }
        // A null service makes this cast throw, so callers never receive null.
        return service as IApplicationDependencyService
    }
}
