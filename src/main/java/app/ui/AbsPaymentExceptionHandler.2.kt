/*
 * Base class for payment error handlers: subclasses supply canHandle and handle, and can reuse
 * displayAlert to show an error dialog and log that it appeared. The dialog has an optional
 * feedback button, a contact button that carries a rebuilt feedback link, and a dismiss button.
 * The companion sends the popup show and click events and posts a prompt to the main thread.
 * displayAlert reads pageType, so it must be set before the call for the course link to be used.
 */
package app.ui

import android.net.Uri
import com.bytedance.android.livesdk.livesetting.pcs.PcsCoursePageSchemaSetting
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

abstract class AbsPaymentExceptionHandler {

    abstract fun handle(exceptionConfig: PcsExceptionConfig)

    abstract fun canHandle(exceptionConfig: PcsExceptionConfig): Boolean

    fun displayAlert(exceptionConfig: PcsExceptionConfig,
                            title: String,
                            content: String,
                            feedbackButtonText: String,
                            feedbackButtonListener: Function0<Unit>) {
        // Without a context no dialog can be built, so only the generic error toast shows and no
        // popup-show event is reported.
        if (exceptionConfig.context == null) {
            ToastUtils.showToast(R.string.uxz)
            return
        }
        // Only the "course" page type takes its base link from the course setting; every other
        // page type starts the builder from an empty string.
        val courseSchema = if (exceptionConfig.pageType == "course") {
            PcsCoursePageSchemaSetting.getValue().getCourseFeedbackChatBotSchema()
        } else ""
        val schemaBuilder = UrlBuilder(courseSchema)
        // trade_type is always 0, while the two codes come from the config: errorCode 4 and
        // detailCode 12 add error_code 4 and detail_error_code 12.
        schemaBuilder.addIntParam(0, "trade_type")
        schemaBuilder.addIntParam(exceptionConfig.errorCode, "error_code")
        schemaBuilder.addIntParam(exceptionConfig.detailCode, "detail_error_code")
        val feedbackSchema = schemaBuilder.build()
        val feedbackUri: Uri = UriProtector.parse(feedbackSchema)
        // The built link may carry an inner link in its url query parameter; that inner link gets
        // the fixed faq_id and is written back under url.
        val internalUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            feedbackUri,
            "url"
        )
        val finalSchema = feedbackUri.replaceQueryParam(
            "url",
            UriProtector.parse(internalUrl ?: "")
                .replaceQueryParam("faq_id", "7359100774900636165")
                .toString()
        )
        try {
            val context = if (isActivityFinishing(exceptionConfig.context)) exceptionConfig.context
            else {
                ServiceLocator.getService(IHostAction::class.java)
                    .getTopContext()
            }
            val builder = AlertDialogBuilder(context)
            // Title, message and feedback button are each optional, and an empty string leaves
            // that part out.
            if (title.isNotEmpty()) {
                builder.title = title
            }
            if (content.isNotEmpty()) {
                builder.setMessage(content)
            }
            if (feedbackButtonText.isNotEmpty()) {
                val buttonBuilder = ButtonBuilder()
                buttonBuilder.colorAttr = R.attr.fn8
                buttonBuilder.text = feedbackButtonText
                // The caller's listener is reached only through GooglePageAction, which also
                // receives this handler and the config.
                buttonBuilder.clickCallback =
                    GooglePageAction(
                        this,
                        exceptionConfig,
                        feedbackButtonListener
                    )
                val buttonFactory =
                    ButtonViewFactory(
                        buttonBuilder
                    )
                builder.customButton = buttonFactory

            }
            builder.isRoundCorner = false
            // The rebuilt finalSchema is used only here, by the contact action on the negative
            // button.
            builder.setNegativeButton(
                R.string.uzm,
                ContactUsAction(exceptionConfig, finalSchema, this)
            )
            builder.setPositiveButton(
                R.string.uzn, DismissDialogAction(this, exceptionConfig)
            )

            displayDialog(
                builder.create()
            )
            val failedReason = exceptionConfig.failedReason
            val logMap = exceptionConfig.logMap

            // The show event is reported only after displayDialog returns; anything that throws in
            // the try block skips it and goes to the catch.
            reportPopupShow(exceptionConfig.errorCode, exceptionConfig.detailCode, failedReason, logMap)
        } catch (e: Exception) {
            // The user sees the same toast as when the context is missing.
            ErrorReporter.report("AbsPaymentExceptionHandler#displayAlert", e)
                ToastUtils.showToast(R.string.uxz)
        }
    }

    companion object {

        /**
         * The reason is written under both fail_reason and failed_reason, the caller's log map is
         * added after the fixed keys, and eventLogger runs last.
         */
        fun reportPopupShow(errorCode: Int, detailCode: Int, failedReason: String,
            logMap: Map<String, String>?) {
            LiveEventFactory.createEvent("livesdk_abnormal_subscribe_popup").apply {
                putValue(failedReason, "fail_reason")
                putValue(failedReason, "failed_reason")
                putValue(errorCode, "error_code")
                putValue(detailCode, "detail_error_code")
                putAllParams(logMap)
                setChannelGlobals()
                eventLogger()
            }
        }

        /**
         * Unlike the show event, the reason goes only under failed_reason, while actionName is
         * written under both click_type and type.
         */
        fun reportPopupClick(exceptionConfig: PcsExceptionConfig, actionName: String) {
            val failedReason = exceptionConfig.failedReason
            val logMap = exceptionConfig.logMap
            val errorCode = exceptionConfig.errorCode
            val detailCode = exceptionConfig.detailCode
            LiveEventFactory.createEvent("livesdk_abnormal_subscribe_popup_click").apply {
                putValue(failedReason, "failed_reason")
                putValue(actionName, "click_type")
                putValue(actionName, "type")
                putValue(errorCode, "error_code")
                putValue(detailCode, "detail_error_code")
                putAllParams(logMap)
                setChannelGlobals()
                eventLogger()
            }
        }

        /**
         * Does not show the prompt itself: it wraps the exception and action in PromptToastLambda
         * and posts that to the main thread.
         */
        fun postOnUi(exception: ApiServerException, action: Int) {
            postOnMainThread(PromptToastLambda(exception, action))
        }
    }
}
