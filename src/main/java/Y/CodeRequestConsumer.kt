package Y

import androidx.fragment.app.Fragment
import app.ui.AccountApiHelper
import app.ui.AccountFlowHost
import app.ui.AlertDialogBuilder
import app.ui.ApiException6
import app.ui.Consumer2
import app.ui.DialogShower3
import app.ui.DialogUtils
import app.ui.LoginParamsBuilder
import app.ui.LoginResponse2
import app.ui.NextPageType
import app.ui.TraceSection
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS262S0000000_27

/**
 * Consumer shared by two code request handlers; [kind] selects which one runs:
 * 0 handles a failed e-mail code verification, 1 handles a sent voice code.
 */
class CodeRequestConsumer(
    @JvmField var host: Any?,
    @JvmField var params: Any?,
    @JvmField var mode: String?,
    @JvmField var type: Int,
    @JvmField var account: String?,
    @JvmField var callback: Any?,
    @JvmField val kind: Int,
) : Consumer2<Any?>
{
    override fun accept(t: Any?)
    {
        when (kind)
        {
            0 -> onVerifyEmailCode(t)
            1 -> onSendVoiceCode(t)
        }
    }

    fun onVerifyEmailCode(t: Any?)
    {
        TraceSection.begin("NetworkHelper@8b8f.verifyEmailCode\$3")
        val apiException = t as ApiException6
        val accountFlowHost = params as AccountFlowHost
        LoginParamsBuilder.reportVerifyCode(
            LoginParamsBuilder.INSTANCE,
            (host as Fragment).arguments,
            apiException.errorCode,
            "register",
            accountFlowHost.mobParams.enterFrom(),
            mode,
            accountFlowHost.mobParams.enterType(),
            type,
            accountFlowHost.mobParams.platform(),
            account,
            false,
            512
        )
        val accountFlowHost2 = params as AccountFlowHost
        LoginParamsBuilder.reportCodeError(true, apiException.errorCode, "email", accountFlowHost2.mobParams, null)
        (callback as Function1<ApiException6, Unit>?)?.invoke(apiException)
        TraceSection.end("NetworkHelper@8b8f.verifyEmailCode\$3")
    }

    fun onSendVoiceCode(t: Any?)
    {
        TraceSection.begin("NetworkHelper@8b8f.sendVoiceCode\$3")
        val response = t as LoginResponse2
        val accountFlowHost = host as AccountFlowHost
        LoginParamsBuilder.reportSendCode(
            LoginParamsBuilder.INSTANCE,
            accountFlowHost.mobParams.enterMethod(),
            accountFlowHost.mobParams.enterFrom(),
            accountFlowHost.mobParams.platform(),
            0,
            mode,
            type,
            "voice",
            null,
            account,
            null,
            null,
            null,
            null,
            AccountApiHelper.getActivationSceneForPage(params as NextPageType),
            null,
            null,
            response.data!!.extraInfo,
            null,
            null,
            900608
        )
        (callback as Fragment).activity?.isFinishing
        val accountDisplay = account
        val activity = (callback as Fragment).activity
        if (activity != null)
        {
            val builder = AlertDialogBuilder(activity)
            builder.setMessage(activity.getString(R.string.fba, accountDisplay))
            DialogUtils.setButtonAction(
                builder,
                AFwS262S0000000_27.`get$arr$`(57)
            )
            builder.cancelable = false
            DialogShower3(builder).show()
        }
        TraceSection.end("NetworkHelper@8b8f.sendVoiceCode\$3")
    }
}
