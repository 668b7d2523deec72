/*
 * Bridges reward-ad lifecycle callbacks to the shared IncentiveAdService state and the
 * multi-domain reward ad handler. viewDidLoad keeps weak references to the activity, container and
 * fragment and marks the service running, while didExit resets the running, reported, completed
 * and failed flags and clears the cached text. Pause, resume, show and skip are forwarded to the
 * handler only when an ad code id is set. Those forwarded from resume, show and skip carry a
 * request built from that id and the SaaS config's ad id. Any held referral popup dialog config is
 * torn down in both viewDidLoad and didExit.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.touchpoint.api.service.IIncentiveAdService
import com.bytedance.touchpoint.api.service.IMultiDomainService
import com.bytedance.touchpoint.core.pendant.ad.ADTaskEventPendantManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService
import com.ss.android.ugc.aweme.touchpoint.serviceimpl.IncentiveAdService
import java.lang.ref.WeakReference

class IncentiveAdCallback(val adService: IncentiveAdService) : RewardAdListener2 {
    override fun didExit(adExitEvent: AdExitEvent) {
        adService.apply {
            isRunning = false
            hasReported = false
            hasCompleted = false
            hasFailed = false
            lastErrorMessage = null
        }
        // The five referral popup events are unregistered for the held config before it is
        // released on the dispatcher, so no event reaches a released config. The holder is then
        // cleared whether or not a config existed.
        AdLynxDialogViewModelHolder.dialogConfig?.let { config ->
            EventBus.unregister("referral_popup_show", config)
            EventBus.unregister("referral_popup_closed", config)
            EventBus.unregister("referral_popup_present_page", config)
            EventBus.unregister("referral_popup_click", config)
            EventBus.unregister("referral_popup_resource_load_failed", config)
            TaskDispatcher.dispatch { config.release() }
        }
        AdLynxDialogViewModelHolder.dialogConfig = null
    }

    override fun distributeRewards() {
    }

    override fun onRewardAdDataReady() {
        adService.hasCompleted = true
        // The pendant is shown through the dispatcher rather than inline, and only after
        // hasCompleted has been set.
        TaskDispatcher.dispatch { adService.tryShowPendant() }
    }

    override fun onRewardAdPause(extra: Int?) {
        if (adService.adCodeId.isNullOrEmpty()) {
            return
        }
        pluggableSpi(IMultiDomainService::class.java)?.rewardAdHandler()?.onPause(adService.adCodeId ?: "")
    }

    override fun onRewardAdResume(extra: Int?) {
        if (adService.adCodeId.isNullOrEmpty()) {
            return
        }
        val adId = pluggableSpi(ICommerceSaasService::class.java)?.saasConfig?.adID ?: ""
        val duration = pluggableSpi(ICommerceSaasService::class.java)?.saasConfig?.videoDuration
            ?: 0L

        // Once a battle has started, a resume pauses the ad service instead, and nothing is
        // forwarded to the handler.
        if (BattleStateHolder.battleStarted) {
            adService.pause()
            return
        }

        pluggableSpi(IMultiDomainService::class.java)?.rewardAdHandler()?.onResume(InteractiveRequest().apply {
            showAd = true
            enableReward = true
            adCodeId = adService.adCodeId ?: ""
            adID = adId
            videoDuration = duration
        })
    }

    override fun onRewardAdShow(extra: Int?) {
        // hasFailed works as a one-shot guard here: the first show sets it, and later shows return
        // early until didExit clears it.
        if (adService.adCodeId.isNullOrEmpty() || adService.hasFailed) {
            return
        }
        adService.hasFailed = true
        val adId = pluggableSpi(ICommerceSaasService::class.java)?.saasConfig?.adID ?: ""
        val duration = pluggableSpi(ICommerceSaasService::class.java)?.saasConfig?.videoDuration
            ?: 0L
        pluggableSpi(IMultiDomainService::class.java)?.rewardAdHandler()?.onShow(InteractiveRequest().apply {
            showAd = true
            enableReward = true
            adCodeId = adService.adCodeId ?: ""
            adID = adId
            videoDuration = duration
        })
    }

    override fun onRewardCountdownFinished() {
    }

    override fun skipRewardAdWatchDuration(durationMillis: Int) {
        if (adService.adCodeId.isNullOrEmpty()) {
            return
        }
        val adId = pluggableSpi(ICommerceSaasService::class.java)?.saasConfig?.adID ?: ""
        // The skipped duration is passed in whole seconds by integer division, so 2500 ms becomes
        // 2 and anything under 1000 ms becomes 0.
        pluggableSpi(IMultiDomainService::class.java)?.rewardAdHandler()?.onSkipWatchDuration(InteractiveRequest().apply {
            showAd = true
            enableReward = true
            adCodeId = adService.adCodeId ?: ""
            adID = adId
        }, durationMillis / 1000)
    }

    override fun updateBubbleTip(s: String) {
        if (s.isEmpty()) {
            return
        }
        // Empty text is ignored. Before a report has happened, the text is kept in
        // lastErrorMessage instead of being shown on the pendant.
        if (adService.hasReported) {
            ADTaskEventPendantManager.instanceHolder.value.
                    pendantView?.setShapeBubbleSecondRowText(s)
        } else {
            adService.lastErrorMessage = s
        }

    }

    override fun videoPlayStateDidChange(
        videoPlayState: VideoPlayState, code: Int
    ) {
    }



    override fun viewDidLoad(container: ViewGroup?, fragment: Fragment) {
        if (adService.adCodeId.isNullOrEmpty()) {
            return
        }
        // The view-model observation is registered only while requested is false, and nothing in
        // this class resets that flag, so later loads skip it.
        if (!AdLynxDialogViewModelHolder.requested) {
            AdLynxDialogViewModelHolder.requested = true
            AdLynxDialogViewModelHolder.dataVMLazy.value.observeState(TouchPointPageType, null) {
                AdLynxDialogViewModelHolder.dialogConfig = it
            }
        }
        AdLynxDialogViewModelHolder.dialogConfig?.let { config ->
            EventBus.unregister("referral_popup_show", config)
            EventBus.unregister("referral_popup_closed", config)
            EventBus.unregister("referral_popup_present_page", config)
            EventBus.unregister("referral_popup_click", config)
            EventBus.unregister("referral_popup_resource_load_failed", config)
            TaskDispatcher.dispatch { config.release() }
        }
        AdLynxDialogViewModelHolder.dialogConfig = null
        // If the fragment has no activity, the method returns here and leaves containerRef,
        // fragmentRef and isRunning untouched with no pendant scheduled. Weak references keep the
        // service from holding the activity or fragment alive.
        adService.listenerRef = WeakReference(fragment.activity ?: return)
        adService.containerRef = WeakReference(container)
        adService.fragmentRef = WeakReference(fragment)
        adService.isRunning = true
        TaskDispatcher.dispatch { adService.tryShowPendant() }
    }

    override fun willExit(context: Context?) {
        // With an ad code id set and a report made, exit is delegated to the reward ad handler.
        // Otherwise the incentive ad service is unmuted and exited directly.
        if (adService.adCodeId.isNullOrEmpty().not() && adService.hasReported) {
            pluggableSpi(IMultiDomainService::class.java)?.rewardAdHandler()
                    ?.onExit(adService.adCodeId ?: "")
            return
        }
        pluggableSpi(IIncentiveAdService::class.java)?.setAdMuted(false, null)
        pluggableSpi(IIncentiveAdService::class.java)?.exit()
    }
}
