/*
 * Reacts to the keyboard opening and closing for the AI chat input. On open it focuses the input
 * only when privacy is agreed, and it logs either outcome. On close it clears focus unless the
 * reason is a lost context.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.IAiChatFeatureService

class KeyboardActivationListener(private val inputComponent: AiChatInputComponent) :
    KeyboardStateListener {

    override fun onActivate() {
        val aiChatService = pluggableSpi(IAiChatFeatureService::class.java)
        // A missing service or guide controller gives null, which counts as not agreed.
        val havePermission = aiChatService?.getGuideController()?.isPrivacyAgreed() == true
        if (havePermission) {
            inputComponent.updateFocus(isFocused = true, updateMode = ScrollIdle.DETECT_CHANGED)
            ChatInputLog.info(
                tag = "AiChatInputFeatureComponent",
                msg = "User Activate the Keyboard"
            )
        } else {
            //Do nothing if user not choose agree the privacy policy
            ChatInputLog.warn(
                tag = "AiChatInputFeatureComponent",
                msg = "User Activate the Keyboard Failed, cause privacy"
            )
        }
    }

    override fun onComplete(reason: KeyboardChangeReason) {
        // A lost context leaves the focus state as it is, but the close is still logged.
        if (reason != KeyboardChangeReason.CONTEXT_LOST) {
            inputComponent.updateFocus(isFocused = false, updateMode = ScrollIdle.DETECT_CHANGED)
        }
        ChatInputLog.info(
            tag = "AiChatInputFeatureComponent",
            msg = "User Fold the Keyboard $reason"
        )
    }
}
