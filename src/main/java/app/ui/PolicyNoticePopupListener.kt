package app.ui

import app.lambda.ActionRunnable
import Y.FlowActionConsumer
import Y.MultiActionConsumer2
import app.lambda.ToastRunnable
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.SmartRouter
import com.google.gson.s
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSConsentSDKConfigService
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PolicyNoticeServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupShareModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.jvm.internal.AFwS206S0000000_27
import kotlin.jvm.internal.AwS386S0200000_27
import kotlin.text.a0
import org.json.JSONObject

class PolicyNoticePopupListener(val impl: PolicyNoticeServiceImpl) : PopupCallbacks {
    
    override fun onShow(context: ActionContext) {
        PolicyPopupState.isShowing = true
        if (!impl.isSuppressed && PolicyPopupMode.current() == 2) {
            if (PolicyNoticeServiceImpl.allowedBusinesses.contains(context.business)) {
                if (PlayerManager2.getPlayer().isPaused) {
                    PlayerManager2.getPlayer().resume()
                }
                impl.pendingShow = true
            } else {
                stopPlayback()
            }
        } else {
            stopPlayback()
        }
        
        impl.showDisposable?.dispose()
        impl.updateDisposable?.dispose()
        impl.showDisposable = ActivityStack2.getEvents().visibleEvents().subscribe(MultiActionConsumer2(context, this, 9))
        impl.updateDisposable = ActivityStack2.getEvents().events().subscribe(FlowActionConsumer(this, impl, context, 4))
    }
    
    override fun onDismiss(context: ActionContext) {
        impl.showDisposable?.dispose()
        impl.updateDisposable?.dispose()
        impl.showDisposable = null
        impl.updateDisposable = null
        impl.pendingShow = false
        EventBusHelper.unregister(this)
        
        if (impl.teenHighlightsActive && SettingsManager.LIZ("policy_notice_popup_defer", true)) {
            PolicyNoticeServiceImpl.currentBusiness = ""
            return
        }
        
        val dismiss = AFwS206S0000000_27.`get$arr$`(132)
        if (SettingsManager.LJFF("policy_notice_dismiss_delay", 0L) == 0L) {
            dismiss.invoke()
        } else {
            val handler = BPEAHandler(Looper.getMainLooper())
            val runnable = ActionRunnable(dismiss, 52)
            ViewUtils5.postDelayed(SettingsManager.LJFF("policy_notice_dismiss_delay", 0L), handler, runnable)
        }
    }
    
    override fun onActionClick(action: UniversalPopupAction, context: ActionContext) {
        if (context.business == "privacy_highlights_for_teens" && a0.LJJIIJZLJL(action.link, "compliance/privacy_highlights_for_teens", false)) {
            impl.teenHighlightsActive = true
        }
        
        when (action.actionId) {
            "button_no" -> showCallbackToast(context, success = true)
            "button_yes" -> showCallbackToast(context, success = true)
            "toast_callback" -> {
                val params = mapOfPairs(
                    "business" to context.business,
                    "policy_version" to context.policyVersion,
                    "style" to context.style,
                    "extra" to action.extra,
                    "operation" to action.operation.toString()
                )
                ServiceManager.get().getService(TTKUserCommunicationService::class.java)
                    .fetchData(params, AwS386S0200000_27(this, context, 38))
            }
        }
        
        if (action.customizedActions.contains("send_permission_request")) {
            val model = try {
                GsonProtectorUtils.fromJson(GsonHelper2.getGson(), action.extra, UniversalPopupShareModel::class.java)
            } catch (e: s) {
                ViewUtils5.reportError(e)
                return
            }
            
            val activity = ContextUtils2.resolveActivity(ActivityStack2.getTopHolder()?.getActivityContext())
            val act = activity ?: return
            val url = model.url ?: ""
            val title = model.title ?: ""
            val desc = model.desc ?: ""
            val packageObj = SharePackageParams()
            packageObj.url = url
            packageObj.title = title
            packageObj.desc = desc
            packageObj.shareType = "web"
            val sharePackage = SharePackage(packageObj)
            ShareServiceHolder.share(sharePackage, act, ShareCallback(
                PolicyNoticePopupListener::class.java.simpleName,
                ReflectionFactoryHolder.createKClass(SharePackage::class.java)
            ))
        }
    }
    
    override fun onOpenLink(flag: Boolean?, url: String?) {
        val context = ActivityStack2.getTopHolder()?.getActivityContext() ?: AppContextHolder7.getAppContext()
        val route = SmartRouter.buildRoute(context, url)
        route.withParam("use_webview_title", true)
        route.open()
    }
    
    override fun onHidden() {
        if (impl.isSuppressed && PolicyPopupMode.current() != 0) {
            stopPlayback()
        }
    }
    
    override fun onEvent(event: String, context: ActionContext) {
        when (event) {
            "reload_settings" -> {
                ViewUtils5.postDelayed(500L, BPEAHandler(Looper.getMainLooper()), PolicyNoticeCallback.INSTANCE)
            }
            "submit_data" -> {
                val consentData = context.params.values
                    .firstOrNull { (it as? Map<*, *>)?.get("selected") == true }
                    ?.let { (it as? Map<*, *>)?.get("consent_data") as? Map<*, *> }
                    ?: return
                val key = consentData["key"]
                if (key != null && key != ConsentType.TT_DMA_CONSENT.key) {
                    EventReporter36.reportEvent("call_consent_sdk_from_server_popup", JSONObject(mapOfPairs(
                        "consent_key" to key,
                        "popup_business" to context.business
                    )), null, null)
                }
            }
            "non_personalized_feed_off" -> {
                if (ServiceManager.get().getService(IPNSConsentSDKConfigService::class.java).getConfig() != null) {
                    val consentType = ConsentType.TT_DSA_RECOMMENDATION_CONSENT.key
                    val consentStatus = ConsentStatus.APPROVE
                    val src = ConsentSource.DSA_CONSENT_BOX_UNIVERSAL_POPUP.value
                    updateStatus(null, "dsa_consent_box_universal_popup", listOf(
                        ConsentRecordUpdate(consentType, consentStatus, src, null, null, null, 120)
                    ))
                }
                val minorService = impl.complianceBusinessLazy.value as IComplianceBusinessService
                minorService.isMinorModeLocked(false)
            }
        }
    }
    
    companion object {
        @JvmStatic
        fun stopPlayback() {
            if (PlayerManager2.getPlayer().isPlaying) {
                PlayerManager2.getPlayer().pause()
            }
        }
        
        @JvmStatic
        fun showCallbackToast(context: ActionContext, success: Boolean) {
            val value = context.params.values.firstOrNull() as? Map<*, *> ?: return
            val message = value[if (success) "on_success" else "on_fail"] as? String ?: return
            if (message.isBlank()) return
            ViewUtils5.postDelayed(500L, BPEAHandler(Looper.getMainLooper()), ToastRunnable(message, 0))
        }
    }
}
