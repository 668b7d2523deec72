/*
 * Asks the unified prompt frequency controller whether the intro card may be shown for the model's
 * intro message. Only when the controller returns true does it report the card as shown.
 */
package app.ui

import com.ss.android.ugc.aweme.im.prompts.api.freqcontrol.IPromptUnifiedFrequencyController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.checkAiMojiFrequencyControl(model: SocialAvatarMessageSource) {
        if ((model.promptController.value as IPromptUnifiedFrequencyController).checkFrequencyControl(
            model.sessionInfo.battleStarted,
            ChatRequestItemB.SA_INTRO_CARD,
            model.introMessage.msgId,
            model.introMessage.createdAt
        )
        ) {
            // This is launched in the receiver scope on the main dispatcher, so the function
            // returns without waiting for introCardShown.
            launch(Dispatchers.Main) {
                model.introCardShown()
            }
        }
    }
