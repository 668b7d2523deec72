/*
 * Resolves a numeric consent status and drives the personalization consent UI.
 * resolveConsentStatus returns a caller-supplied value unless it is null or -1; otherwise it reads
 * the cached status from ConsentClient, but only when the consent SDK config is present.
 * buildPersonalizationPopup assembles a dialog with an icon, a styled message, a position and a
 * listener that holds a reference to the builder itself. collectConsent builds a
 * CollectConsentParam and hands it to the pluggable collector service, choosing the provider-based
 * call or the direct call by a switch. If the service or its collector is missing, nothing is
 * collected.
 */
package app.ui

import android.text.SpannableStringBuilder

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSConsentSDKConfigService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

object PersonalizedConsentHelper {

    @JvmStatic
    fun resolveConsentStatus(i: Int?, consentType: ConsentType): Int {
        // Null and -1 both mean "look it up". For example, i = 2 returns 2, while i = -1 falls
        // through to the cache.
        if (i != null && i != -1) {
            return i
        }
        val cachedStatus: ConsentStatus?
        if (ServiceManager.get().getService(IPNSConsentSDKConfigService::class.java).getConfig() == null) {
            cachedStatus = null
        } else {
            cachedStatus = ConsentClient.getConsentStatus(consentType.getKey(), null)
        }
        val status = cachedStatus ?: ConsentStatus.CONSENT_NOT_PRESENT_IN_CACHE
        if (consentType != ConsentType.TT_DSA_SEARCH_CONSENT) {
            return status.getI()
        }
        // The DSA search consent maps a rejection to 1 and every other status to 0
        return if (status == ConsentStatus.REJECT) 1 else 0
    }

    @JvmStatic
    fun buildPersonalizationPopup(fragment: Fragment, consentType: ConsentType, message: String, extra: Map<String, String>, callback: Function0<Unit>, secondaryCallback: Function0<Unit>): DialogBuilder {
        // The popup listener is built before the builder is stored here, so it gets this holder
        // instead of the builder. ref.element is filled just before returning.
        val ref = Ref.ObjectRef<DialogBuilder>()
        val dialogBuilder = DialogBuilder(fragment)
        val icon = IconDrawableBuilder()
        icon.iconRes = R.raw.icon_personalization
        icon.width = DimenUtils.toPixelSize(DpConverter.dpToPx(20))
        icon.height = DimenUtils.toPixelSize(DpConverter.dpToPx(20))
        icon.tintAttr = R.attr.a0r
        dialogBuilder.setIcon(icon)
        dialogBuilder.setThemeRes(R.style.x2)

        val builder = SpannableStringBuilder()
        // The builder is new, so length2 is 0 and the span covers the whole message. Flag 17 is
        // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        val length2 = builder.length
        builder.append(message)
        val boldSpan = TextStyleSpan(42, false)
        val length3 = builder.length
        try {
            builder.setSpan(boldSpan, length2, length3, 17)
        } catch (e: Throwable) {
            // a span that cannot be applied is ignored
        }

        dialogBuilder.setMessage(builder)
        val params = dialogBuilder.params
        params.position = 4
        params.offset = 0
        params.listener = PersonalizedPopupCallback(ref, consentType, extra, callback, secondaryCallback, fragment)

        dialogBuilder.setDuration(3000L)
        ref.element = dialogBuilder
        return dialogBuilder
    }

    @JvmStatic
    fun collectConsent(fragment: Fragment, consentType: ConsentType, extra: Map<String, String>, callback: Function0<Unit>, secondaryCallback: Function0<Unit>, showToast: Boolean) {
        val activityRef = TopActivityHolder.getTopActivityRef()
        // Falls back to the application context when there is no top activity or it resolves to no
        // context.
        val context = ActivityResolver.toContext(activityRef?.get()) ?: AppContextHolder.getContext()
        val demographicConsentCollectParam = CollectConsentParam(consentType.getKey(),"PersonalizedHelper",
            "PersonalizedHelper",null,false)
        demographicConsentCollectParam.extra = extra
        val consentToastListener = ConsentToastListener(fragment, consentType, extra, callback, secondaryCallback, showToast)

        // Both branches share consentToastListener. The enabled path passes the application
        // context through a param provider, while the other passes the resolved context and the
        // param directly.
        if (ConsentCollectorSwitch.isEnabled()) {
            val pluggable = pluggableSpi<IPNSConsentSDKConfigService>(IPNSConsentSDKConfigService::class.java)
            if (pluggable != null) {

                val consentCollectorService = pluggable.getCollectorService()
                if (consentCollectorService != null) {

                    val paramProvider = ConsentParamCallback(demographicConsentCollectParam)
                    consentCollectorService.collectConsentWithProvider(AppContextHolder.getContext(), paramProvider, consentToastListener)
                }
            }
        } else {
            val pluggable2 = pluggableSpi<IPNSConsentSDKConfigService>(IPNSConsentSDKConfigService::class.java)
            if (pluggable2 != null) {

                val consentCollectorService2 = pluggable2.getCollectorService()
                if (consentCollectorService2 != null) {

                    consentCollectorService2.collectConsent(context, demographicConsentCollectParam, null, consentToastListener)
                }
            }
        }
    }
}
