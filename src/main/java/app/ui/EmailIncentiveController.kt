package app.ui

import Y.StateSyncConsumer
import com.bytedance.android.live.wallet.data.api.IWalletApi
import com.bytedance.android.livesdk.livesetting.wallet.LiveEmailIncentiveSetting
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS199S0000000_21

open class EmailIncentiveController : EligibilityChecker2 {
    var emailCampaignRequest: Disposable8? = null
    val emailIncentiveEnabled: LazyValue<Boolean> = LazyFactory2.lazy(AFwS199S0000000_21.`get$arr$`(54))

    override fun onEnter() {
        if (isEligible()) {
            requestEmailCampaign(false)
        }
    }

    open fun isEligible(): Boolean = emailIncentiveEnabled.value && SettingsHolder9.emailPromptSetting.getValue() != true && LiveEmailIncentiveSetting.getValue().inExp

    fun requestEmailCampaign(isForce: Boolean) {
        if (emailCampaignRequest != null) {
            return
        }

        val setting = LiveEmailIncentiveSetting

        val cooldown = setting.getValue().apiCallCooldown
        val elapsed = uptimeMillis() - EligibilityCache.lastFetchTime
        if (elapsed > cooldown) {
            val startTime = currentTimeMillis()
            emailCampaignRequest = ServiceLocator12.instance().getService(IWalletApi::class.java)
                .emailCampaignEligibility()
                .compose(IoMainSchedulerTransformer())
                .timeout(setting.getValue().apiTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
                .subscribe(EligibilityResponseHandler(isForce, this@EmailIncentiveController, startTime), StateSyncConsumer(startTime, this@EmailIncentiveController, 0)) as Disposable8
        }
    }

    override fun isAvailable(context: BannerContext): Boolean {
        return true
    }

    override fun onExit() {
    }

    override fun refresh() {
    }

}
