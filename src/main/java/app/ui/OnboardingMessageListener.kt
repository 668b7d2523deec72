/*
 * Links chat message callbacks to the onboarding assem. Only an update acts: it posts a task tied
 * to the assem with zero delay. The added, error and send-result callbacks ignore their input.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingAssem
import kotlin.jvm.internal.AwS546S0100000_19

internal class OnboardingMessageListener(private val assem: TakoOnboardingAssem) :
    SugMessageCallback {
    override fun onMessageAdded(message: Message) { }

    override fun onMessageUpdated(message: Message) {
        // The delay is zero, but the work is posted rather than run inside the callback itself.
        ThreadDispatchHelper.postDelayed(0, AwS546S0100000_19(assem, 0x963));
    }

    override fun onMessageError(
        message: Message,
        errorCode: Int,
        errorMessage: String,
        params: Map<String, String>
    ) { }

    override fun onMessageSendResult(
        message: Message,
        code: Int,
        success: Boolean,
        errorMessage: String,
        statusCode: Int,
        logId: String,
        rawMessage: Extra?,
        replyId: String,
        replyType: String,
        extra: Int?,
        timeStamp: String,
        extraData: PushMobParams?,
        additionalInfo: Map<*, *>
    ) { }
}
