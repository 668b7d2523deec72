/*
 * Shows a blocking payment-error dialog for a subscription failure and logs analytics for its
 * impressions and clicks. Subclasses decide through canHandle which SubscriptionExceptionConfig
 * they own and react in handleException, while showPaymentErrorDialog gives them a shared dialog.
 * That dialog carries an optional confirm button, a contact-us button that opens a feedback URL
 * built from the error codes, and a dismiss button. When the dialog cannot be built, the failure
 * is reported and a toast is shown instead.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.livesetting.pcs.PcsCoursePageSchemaSetting
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R

abstract class AbsPaymentExceptionHandler {
    abstract fun canHandle(config: SubscriptionExceptionConfig): Boolean

    abstract fun handleException(config: SubscriptionExceptionConfig)

    fun showPaymentErrorDialog(config: SubscriptionExceptionConfig, dialogTitle: String, dialogMessage: String, confirmText: String, confirmCallback: () -> Unit) {
        val activity: Context? = config.context
        if (activity == null) {
            // Without a context no dialog can be built, so the user only gets the generic error
            // toast.
            ToastUtils.show(R.string.uxz)
            return
        }
        val feedbackSchema: String = if ("" == "course") {
            val schema: String =
                PcsCoursePageSchemaSetting.getValue().getCourseFeedbackChatBotSchema()
            // An empty course chat-bot schema falls back to getFeedbackSchema().
            if (schema.length > 0) schema else getFeedbackSchema()
        } else {
            getFeedbackSchema()
        }
        val builder: UrlBuilder = UrlBuilder(feedbackSchema)
        // trade_type is always 0 here; error_code and detail_error_code come from the config so
        // the feedback page can see the failure.
        builder.addIntParam(0, "trade_type")
        builder.addIntParam(config.errorCode, "error_code")
        builder.addIntParam(config.detailCode, "detail_error_code")
        val schema1: Uri = UriProtector.parse(builder.build())
        // The feedback schema wraps an inner page address in its "url" query parameter, which is
        // read out here.
        val originalUrl: String? =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                schema1,
                "url"
            )
        // The inner address gets its faq_id parameter replaced, and the result is written back as
        // the outer "url" parameter; a missing inner url is parsed from an empty string.
        val generatedUrl: Uri = replaceQueryParam(
            schema1,
            "url",
            replaceQueryParam(
                UriProtector.parse(originalUrl ?: ""),
                "faq_id",
                "7359100774900636165"
            ).toString()
        )
        try {
            val targetContext: Context = if (isActivityFinishing(activity)) {
                activity
            } else {
                ServiceLocator.getService(IHostAction::class.java).getTopContext()
            }
            val alertBuilder: AlertDialogBuilder = AlertDialogBuilder(targetContext)
            // Empty title, message or confirm text are skipped, so callers pass "" to leave that
            // part out.
            if (dialogTitle.length > 0) {
                alertBuilder.title = dialogTitle
            }
            if (dialogMessage.length > 0) {
                alertBuilder.setMessage(dialogMessage)
            }
            if (confirmText.length > 0) {
                // The extra confirm button exists only for non-empty confirmText; its click goes
                // to GooglePayErrorClickListener together with this handler, the config and
                // confirmCallback.
                val buttonBuilder: ButtonBuilder = ButtonBuilder()
                buttonBuilder.attrRes = R.attr.fn8
                buttonBuilder.text = confirmText
                buttonBuilder.clickCallback =
                    GooglePayErrorClickListener(
                        this,
                        config,
                        confirmCallback
                    )
                alertBuilder.buttonView =
                    ButtonViewFactory(buttonBuilder)
            }
            // Not cancelable, so the dialog closes only through one of its buttons.
            alertBuilder.cancelable = false
            // The positive button opens generatedUrl through ContactUsUriDialogListener; the
            // negative one goes to DismissDialogListener.
            alertBuilder.setPositiveButton(
                R.string.uzm,
                ContactUsUriDialogListener(config, generatedUrl, this)
            )
            alertBuilder.setNegativeButton(R.string.uzn, DismissDialogListener(this, config))
            showDialog(alertBuilder.create())
            val reason: String = config.failedReason
            val extra: Map<String, String>? = config.logMap
            // The impression is tracked only after showDialog returns without throwing.
            trackAbnormalSubscribePopup(config.errorCode, config.detailCode, reason, extra)
        } catch (throwable: Exception) {
            // Any exception while building or showing the dialog is reported under this tag, and
            // the same toast as the null-context case is shown.
            ErrorReporter.report(
                "AbsPaymentExceptionHandler#displayAlert",
                throwable
            )
            ToastUtils.show(R.string.uxz)
        }
    }

    companion object {
        @JvmStatic
        fun trackAbnormalSubscribePopup(
            err: Int,
            detailErrorCode: Int,
            failedReason: String,
            map: Map<String, String>?
        ) {
            // failedReason is written under both "fail_reason" and "failed_reason", then the
            // optional extra map is added.
            val event = LiveEventFactory.createEvent("livesdk_abnormal_subscribe_popup")
            event.putValue(failedReason, "fail_reason")
            event.putValue(failedReason, "failed_reason")
            event.putValue(err, "error_code")
            event.putValue(detailErrorCode, "detail_error_code")
            event.putAllParams(map)
            event.setChannelGlobals()
            event.eventLogger()
        }

        @JvmStatic
        fun trackAbnormalSubscribePopupClick(
            err: Int,
            failedReason: String,
            detailErrorCode: Int,
            type: String,
            map: Map<String, String>?
        ) {
            val event = LiveEventFactory.createEvent(
                "livesdk_abnormal_subscribe_popup_click"
            )
            event.putValue(failedReason, "failed_reason")
            event.putValue(type, "click_type")
            event.putValue(type, "type")
            event.putValue(err, "error_code")
            event.putValue(detailErrorCode, "detail_error_code")
            event.putAllParams(map)
            event.setChannelGlobals()
            event.eventLogger()
        }

        @JvmStatic
        fun getFeedbackSchema(): String {
            val feedback: String =
                ServiceLocator.getService(IHostSetting::class.java).getSubscriptionFeedbackSchema()
            return if (feedback.length == 0) {
                ServiceLocator.getService(ISubscribeService::class.java).getSubscriptionConfig()
                "aweme://webview?url=https%3A%2F%2Ffeedback.service.example%2Ffeedback%2Foffline%2Fsubmit%3Ftrans_status_bar%3D1%26hide_nav_bar%3D1%26use_spark%3D1%26container_color_auto_dark%3D1%26entrance%3Dsubscription_submit%26enter_from%3Dsubscription_submit%26_pia_%3D1%26version%3D1.0.0%26bdhm_bid%3Dcsp_im_inapp_hybrid"
            } else {
                feedback
            }
        }
    }
}
