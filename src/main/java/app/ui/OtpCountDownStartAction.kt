/*
 * Reacts to the result of a send-code request by giving feedback in the OTP fragment. A recognised
 * pipo error action comes first: when the setting and a handler allow it, the action goes to that
 * handler and the call ends. Otherwise a valid session store shows an exit dialog, and failing
 * that a toast reports success or the error text. Each return path closes the trace section opened
 * at the start.
 */
package app.ui

import android.graphics.Color
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.pipo.verify.base.model.response.BaseResponse
import com.bytedance.pipo.verify.base.model.response.SendVerifyCodeResponse
import com.ss.android.ugc.aweme.verify.otp.OtpFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS558S0100000_31

internal fun OtpCountDownStartAction(
    response: BaseResponse<SendVerifyCodeResponse>?,
    fragment: OtpFragment,
) {
    TraceLogger.beginRealSection("OtpFragment@1dbf.onCountDownStart\$1\$1")

    // 优先检查错误动作
    val errorAction = response?.pipoErrorAction
    if (errorAction != null && PipoErrorChecker.isErrorAction(errorAction)) {
        // The setting defaults to true. If it is false or no handler is set, control falls through
        // to the later checks. Once inside, the call returns even when no bridge context could be
        // built.
        if (SettingsManager.getBaseConfig()
            .getBoolValue("pipo_vc_error_code_sdk_enable", true) &&
            PipoErrorChecker.errorHandler != null
        ) {
            val bridgeContext = PaymentBridgeContextFactory.createBridgeContext(fragment)
            if (bridgeContext != null) {
                PipoErrorChecker.errorHandler?.handlePipoError(
                    bridgeContext,
                    errorAction,
                    PipoErrorCallback(null),
                )
            }
            TraceLogger.endRealSection("OtpFragment@1dbf.onCountDownStart\$1\$1")
            return
        }
    }

    // 检查Session是否有效
    if (fragment.bnplModel?.sessionStore?.isValid?.get() == true) {
        showExitDialog(fragment.context, AwS558S0100000_31(fragment, 102))
        TraceLogger.endRealSection("OtpFragment@1dbf.onCountDownStart\$1\$1")
        return
    }

    if (response?.data?.isSendSuccess == true) {
        ToastBuilder6(fragment).apply {
            setMessage(fragment.getString(R.string.mzf))
            setIcon(R.raw.icon_tick_fill_small)
            setTextColor(Color.WHITE)
            show()
        }
    } else {
        // A non-null but empty errorContent falls back to R.string.hj1, and a null one or a null
        // response uses R.string.hj0. A server reasonMsg in the response data overrides both.
        val errorMsg = when {
            response?.errorContent != null ->
                response.errorContent?.ifEmpty { fragment.getString(R.string.hj1) }

            else -> fragment.getString(R.string.hj0)
        }

        ToastBuilder6(fragment).apply {
            setMessage(response?.data?.statusReason?.reasonMsg ?: errorMsg)
            show()
        }
    }

    TraceLogger.endRealSection("OtpFragment@1dbf.onCountDownStart\$1\$1")
}
