/*
 * Decides how to ask for location permission on the place detail screen. It either dispatches a
 * native popup task on the fragment or shows a non-cancelable floating notice whose link starts
 * the system request. Both entry points check limits and certificate eligibility, then fall back
 * to tryRequestWithFloatNotice, whose link calls requestPermission when tapped. noticeBuilder and
 * currentIndex track the one notice treated as current and are reset on dismiss. Each shown notice
 * also updates a stored show count.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.api.ILocationServiceForLS
import java.lang.ref.WeakReference

class PoiPermissionManager {
    companion object {
        /**
         * The action is "click_show" after a user click and "direct_show" otherwise; enterFrom is
         * null when params is null.
         */
        @JvmStatic
        fun buildShowEvent(params: PoiDetailParams?, isClick: Boolean): PoiPermissionEvent {
            return PoiPermissionEvent(
                subject = "poi_detail",
                action = if (isClick) "click_show" else "direct_show",
                enterFrom = params?.enterFrom
            )
        }
    }

    val tag = "PoiPermissionManager"
    /**
     * Handed to each PoiPermissionCallback so a pending result does not keep this manager
     * reachable; once the manager is collected, the callback skips all its work.
     */
    val selfRef = WeakReference(this)
    var noticeBuilder: FloatingNoticeBuilder? = null
    var pageFinder: PageFinder? = null
    /**
     * bottomInset of the notice currently on screen, or -1 when there is none.
     */
    var currentIndex: Int = -1

    /**
     * Prefers the native popup when PoiPermissionReporter is not limited and the cert passes. With
     * LocationServiceSwitch on, the pluggable service must return SUCCESS, and a missing service
     * fails because null never equals SUCCESS. With the switch off, the popup is allowed when
     * precise location is disabled or the cert is allowed. Otherwise a GPS float notice is tried,
     * with the cert chosen by whether precise location is enabled.
     */
    fun requestGpsPermission(fragment: PoiDetailSlashFragment, bottomInset: Int, params: PoiDetailParams?) {
        val tokenCert = TokenCertProvider.getAutoTokenCert()
        val context = fragment.context
        val shouldUseNativePopup = !PoiPermissionReporter.instance.isLimited() && (
            if (LocationServiceSwitch.flag()) {
                pluggableSpi(ILocationServiceForLS::class.java)?.check(
                    context, tokenCert
                ) == LocationPermissionResult.SUCCESS
            } else {
                !PreciseLocationHelper.isEnabled() || LocationPopupManager.checkCertAllowed(tokenCert)
            }
        )
        "requestGPSPermission canShowPopup:$shouldUseNativePopup".toString()
        if (shouldUseNativePopup) {
            // Without a live activity and an attached fragment the request is dropped, not
            // redirected to the float notice.
            val activity = fragment.activity ?: return
            if (fragment.isDetached) return
            val permissionCheckAdapter = PermissionPopupContext(activity, fragment)
            val task = PoiLocationPermissionPopupTask(permissionCheckAdapter, PoiAnchorHandler(this, activity, fragment, tokenCert, params))
            FragmentPopupDispatcher.dispatch(fragment, task, null)
        } else {
            val token = if (ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).isPreciseEnabled()) {
                TokenCert.with("bpea-poi_detail_float_notice_auto_for_precise")
            } else {
                TokenCert.with("bpea-poi_detail_float_notice_auto")
            }
            tryRequestWithFloatNotice(fragment, bottomInset, token, params, FloatNoticeType.GPS)
        }
    }

    /**
     * Same shape for promoting to precise location: getCert(false) drives the popup check and
     * getCert(true) the float notice. With the switch off and precise location not enabled for the
     * activity, nothing is shown at all.
     */
    fun requestPromotePreciseGps(fragment: PoiDetailSlashFragment, bottomInset: Int, params: PoiDetailParams?) {
        val activity = fragment.activity ?: return
        val tokenCert = TokenCertProvider.getCert(false)
        val needPromote = if (LocationServiceSwitch.flag()) {
            pluggableSpi(ILocationServiceForLS::class.java)?.checkPromote(
                activity, tokenCert
            ) == LocationPermissionResult.SUCCESS
        } else if (!PreciseLocationHelper.isEnabled(activity)) {
            return
        } else {
            LocationPopupManager.getService().isCertPromotable(tokenCert)
        }
        "requestPromotePreciseGPSPermission needPromoteWithAutoCert:$needPromote".toString()
        if (needPromote) {
            val permissionCheckAdapter = PromotePopupContext(activity, fragment)
            val task = PoiLocationPermissionPopupTask(permissionCheckAdapter, PromoteAutoCertCallback(this, activity, fragment, tokenCert, params))
            FragmentPopupDispatcher.dispatch(fragment, task, null)
        } else {
            tryRequestWithFloatNotice(fragment, bottomInset, TokenCertProvider.getCert(true), params, FloatNoticeType.PROMOTE_PRECISE_GPS)
        }
    }

    /**
     * Shows the notice only after its type check passes. GPS needs showFloatNotice, an unlimited
     * GpsFrequencyStore, and either the pluggable check or the "poi"/"poi_detail_float_notice"
     * scene. PROMOTE_PRECISE_GPS needs an unlimited NormalFrequencyStore, and either the pluggable
     * promote check or a blocked cert with all three frequency values set. Any exception in the
     * promote check means no.
     */
    fun tryRequestWithFloatNotice(fragment: PoiDetailSlashFragment, bottomInset: Int, tokenCert: TokenCert, params: PoiDetailParams?, locationSourceType: FloatNoticeType) {
        "tryRequestPermissionWithFloatNotice floatNoticeType:$locationSourceType".toString()
        val context = fragment.context
        val shouldShow = when (locationSourceType) {
            FloatNoticeType.GPS -> {
                val config = PoiGpsConfigHelper.config()
                if (config.showFloatNotice && !GpsFrequencyStore.instance.isLimited()) {
                    if (LocationServiceSwitch.flag()) {
                        pluggableSpi(ILocationServiceForLS::class.java)?.check(context, tokenCert) == LocationPermissionResult.SUCCESS
                    } else {
                        LocationPopupManager.hasScene("poi", "poi_detail_float_notice") || run {
                            PoiPermissionScene.logger.log("request_location_config_unable", null)
                            false
                        }
                    }
                } else {
                    false
                }
            }
            FloatNoticeType.PROMOTE_PRECISE_GPS -> {
                try {
                    val store = NormalFrequencyStore.instance
                    if (store.isLimited()) {
                        false
                    } else if (LocationServiceSwitch.flag()) {
                        pluggableSpi(ILocationServiceForLS::class.java)?.checkPromote(context, tokenCert) == LocationPermissionResult.SUCCESS
                    } else if (store.isLimited()) {
                        false
                    } else {
                        if (LocationPopupManager.isBlockedCheck(tokenCert)) {
                            val frequency = PoiGpsFrequencyHelper.getFrequency()
                            frequency.noCloseFrequencyDays != null && frequency.frequencyDays != null && frequency.maxCloseCount != null
                        } else {
                            "needShowPromotePreciseFloatNotice return false, reason: isPopupEnabled false, cert:$tokenCert".toString()
                            PoiPermissionScene.logger.log("request_location_config_unable", null)
                            false
                        }
                    }
                } catch (e: Exception) {
                    false
                }
            }
        }
        if (!shouldShow) return

        // A new notice wins only if none is current or its inset is not larger. Example: with
        // currentIndex 120, a call with 80 shows a notice and sets currentIndex to 80. A later
        // call with 200 instead dismisses the current notice and clears all notice state.
        if (currentIndex == -1 || bottomInset <= currentIndex) {
            currentIndex = bottomInset
            val builder = FloatingNoticeBuilder(fragment)
            builder.applyIcon(
                IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_location_north_east
                    tintAttr = R.attr.a0u
                }
            )
            val context = fragment.context
            // The link reuses the cert and params this notice was shown with, asking under event
            // type "poi" and the float-notice scene.
            val action = {
                requestPermission(fragment.context, fragment, "poi", "poi_detail_float_notice", tokenCert, params)
            }
            val message = try {
                val prefix = when (locationSourceType) {
                    FloatNoticeType.GPS -> {
                        PoiGpsConfigHelper.getStarlingText(context, PoiGpsConfigHelper.config().starlingKey.floatNoticeStarlingKey)
                    }
                    FloatNoticeType.PROMOTE_PRECISE_GPS -> context?.getString(R.string.y0_)
                } ?: ""
                val linkTextRes = when (locationSourceType) {
                    FloatNoticeType.GPS -> R.string.k87
                    FloatNoticeType.PROMOTE_PRECISE_GPS -> R.string.y0a
                }
                val link = context?.getString(linkTextRes) ?: ""
                val fullText = "${prefix} $link"
                val spannable = SpannableString(fullText)
                // Skips the prefix and the joining space so the spans cover only the link; for a
                // prefix of length 10, the spans run from 11 to the end.
                val start = prefix.length + 1
                val end = fullText.length
                // Span failures are ignored; the text is still shown.
                val colorSpan = ForegroundColorSpan(Color.RED)
                try {
                    spannable.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (t: Throwable) {
                }
                val boldSpan = StyleSpan(Typeface.BOLD)
                try {
                    spannable.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (t: Throwable) {
                }
                val clickSpan = FloatNoticeClickSpan(action, 1)
                try {
                    spannable.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (t: Throwable) {
                }
                spannable
            } catch (e: Exception) {
                // When building the styled text fails, the error is reported and a plain fallback
                // string without a clickable link is shown.
                LocationErrorReporter.report(LocationErrorScene.POI_DETAIL_LOCATION, "get_float_notice_message", null, e)
                SpannableString(context?.getString(R.string.k8a))
            }
            builder.config.text = message
            val offset = bottomInset + LocationFrequencyManager.getOffset(fragment.context)
            builder.config.offsetY = offset
            builder.config.cancelable = false
            noticeBuilder = builder
            // Clearing both fields on dismiss makes the next call treat the screen as having no
            // notice, whatever inset it brings.
            builder.config.onDismiss = {
                noticeBuilder = null
                currentIndex = -1
            }
            noticeBuilder?.show()

            // Show counts are kept per notice type, in the same store whose isLimited check gated
            // that type above.
            val store = if (locationSourceType == FloatNoticeType.GPS) GpsFrequencyStore.instance else NormalFrequencyStore.instance
            try {
                val now = System.currentTimeMillis()
                val stateJson = store.storage.getString(store.storageKey(), "")
                // With no stored state, a new one is built with the current time. Otherwise the
                // stored JSON is parsed, lastShowTime is set to now and showCount is raised by one
                // (for example 2 to 3), then the result is written back. A failure is reported but
                // does not undo the notice already shown.
                val state = if (stateJson.isNullOrEmpty()) {
                    FloatingBannerState(1, now, 6)
                } else {
                    JsonUtils.fromJson(stateJson, FloatingBannerState::class.java).apply {
                        this.lastShowTime = now
                        this.showCount += 1
                    }
                }
                store.storage.storeString(store.storageKey(), JsonUtils.toJson(state))
            } catch (e: Exception) {
                LocationErrorReporter.report(LocationErrorScene.POI_DETAIL_LOCATION, "float_notice_store_show_frequency", null, e)
            }
            FloatingBannerReporter.reportBannerAction(locationSourceType, BannerActionType.SHOW, pageFinder)
        } else {
            noticeBuilder?.dismiss()
            noticeBuilder = null
            currentIndex = -1
            pageFinder = null
        }
    }

    /**
     * Starts the system permission flow for a scene, and nothing happens without a context that
     * resolves to an activity. The float notice logs "click_banner". "anchor" logs
     * "click_pre_popup" when the cert token is outside openSettingsCertTokenList or inside
     * prePopupCertTokenList, and an empty action otherwise. Any other scene logs an empty action.
     */
    fun requestPermission(context: Context?, fragment: Fragment, eventType: String, locationSourceType: String, tokenCert: TokenCert, params: PoiDetailParams?) {
        if (context == null) return
        val activity = ActivityResolver.findActivity(context) ?: return
        val action = when (locationSourceType) {
            "anchor" -> {
                val tokenList = PoiGpsConfigHelper.config().openSettingsCertTokenList
                if (!tokenList.contains(tokenCert.token) || PoiGpsConfigHelper.config().prePopupCertTokenList.contains(tokenCert.token)) {
                    "click_pre_popup"
                } else {
                    ""
                }
            }
            "poi_detail_float_notice" -> "click_banner"
            else -> ""
        }
        val permissionEvent = PoiPermissionEvent(subject = "poi_detail", action = action, enterFrom = params?.enterFrom)
        // Joins event type, scene and cert into one id, for example "poi+poi_detail_float_notice+"
        // followed by the cert token. The same id is used in the request log and in every result
        // log of the callback.
        val certToken = "$eventType+$locationSourceType+${tokenCert.certToken()}"
        PoiPermissionScene.logger.log("request_location_permission") { logParams -> logParams.put("cert_token", certToken) }
        val callback = PoiPermissionCallback(selfRef, locationSourceType, certToken)
        LocationPermissionRequester.showPermissionPopup(eventType, locationSourceType, tokenCert, activity, fragment, permissionEvent, callback)
    }
}
