/*
 * Listens for edits to the prompt text in two AI live photo scenes; `kind` selects which one, and
 * `owner` is cast to match. After each change, the typed text becomes a new prompt unless a
 * scene-bound check returns true. Empty text gives `NO_PROMPT`, and any other text gives `INPUT`.
 * An accepted edit logs a one-time manual-edit event, sets the mob param's `hasInputPrompt` and
 * pushes it, and then the prompt is pushed through the scene's actions. Kind 0 also updates a
 * clear icon, while before-change and on-change callbacks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptPageMobParam
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS569S0100000_7

class PromptTextWatcher(
    var owner: Any,
    val kind: Int,
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        when (this.kind) {
            0 -> afterTextChangedInScene(this, s)
            1 -> afterTextChangedInPromptScene(this, s)
            else -> {}
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (this.kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    companion object {

        private fun afterTextChangedInScene(watcher: PromptTextWatcher, editable: Editable) {
            val str = editable.toString()
            // The prompt callback is fetched up front and invoked at the end on every edit. When
            // the edit is rejected, it receives the unchanged current prompt.
            val onPromptChanged: Function1<PromptModel, Unit> =
                ((watcher.owner as AiLivePhotoScene).getActions() as AILivePhotoActions).onPromptChanged
            val aiLivePhotoScene = watcher.owner as AiLivePhotoScene
            var prompt: PromptModel = (aiLivePhotoScene.getState().param as AiLiveParams).prompt
            // A true result keeps the stored prompt. In that case no event is logged and the mob
            // param is not touched.
            val keepPrompt = AwS569S0100000_7(watcher.owner as AiLivePhotoScene, 333).invoke(str) as Boolean
            if (!keepPrompt) {
                // For example, "" builds a `NO_PROMPT` model with empty text, while "cat" builds
                // an `INPUT` model carrying "cat".
                val newPrompt = if (str.length == 0) {
                    PromptModelFactory.create("", PromptType.NO_PROMPT, false, 28)
                } else {
                    PromptModelFactory.create(str, PromptType.INPUT, false, 28)
                }
                // The type is read from the prompt being replaced, so the event reports what the
                // user is editing away from.
                val promptTypeMob = prompt.promptTypeMob
                // `hasReportedManualEdit` is set only after tracking, which limits this event to
                // one firing per scene instance.
                if (!aiLivePhotoScene.hasReportedManualEdit) {
                    val editModel: VideoPublishEditModel =
                        (aiLivePhotoScene.getState().param as AiLiveParams).editModel
                    val params = FeedTracker.buildGeneratePageParams(editModel)
                    params.putString("last_prompt_type", promptTypeMob)
                    EventLogger13.trackEventAll("ai_livephoto_manual_edit_prompt", params.params)
                    aiLivePhotoScene.hasReportedManualEdit = true
                }
                val onMobParamChanged: Function1<PromptPageMobParam, Unit> =
                    (aiLivePhotoScene.getActions() as AILivePhotoActions).onMobParamChanged
                val mobParam: PromptPageMobParam = (aiLivePhotoScene.getState().param as AiLiveParams)
                    .editModel.getAILivePhotoModel()
                    .mobParam
                // The flag is set on every accepted edit, including one that clears the text to
                // empty.
                mobParam.hasInputPrompt = true
                onMobParamChanged.invoke(mobParam)
                prompt = newPrompt
            }
            onPromptChanged.invoke(prompt)
            // This runs even when the edit was rejected, so the icon always follows the current
            // text length rather than the stored prompt.
            ViewUtils2.setViewVisibility(
                (watcher.owner as AiLivePhotoScene).clearIcon.value as TuxIconView,
                if (str.length == 0) 4 else 0
            )
        }

        /**
         * Kind 1 follows the same flow against `AiLivePromptScene` state and its `updatePrompt`
         * and `updateMobParam` actions, without a clear icon.
         */
        private fun afterTextChangedInPromptScene(watcher: PromptTextWatcher, editable: Editable) {
            val str = editable.toString()
            val updatePrompt: Function1<PromptModel, Unit> =
                ((watcher.owner as AiLivePromptScene).getActions() as AILivePhotoActionsV2).updatePrompt
            val layer = watcher.owner as AiLivePromptScene
            var prompt: PromptModel = (layer.getState().param as AILivePhotoStates).currentPrompt
            if (!(AwS569S0100000_7(watcher.owner as AiLivePromptScene, 350).invoke(str) as Boolean)) {
                val newPrompt = if (str.length == 0) {
                    PromptModelFactory.create("", PromptType.NO_PROMPT, false, 28)
                } else {
                    PromptModelFactory.create(str, PromptType.INPUT, false, 28)
                }
                val promptTypeMob = prompt.promptTypeMob
                // The event is also skipped while the current prompt type is `AI_WRITE` or
                // `DEFAULT`. `manualEditReported` then stays false, so a later edit from another
                // prompt type can still log it once.
                if (!layer.manualEditReported
                    && (layer.getState().param as AILivePhotoStates)
                        .currentPrompt.promptType != PromptType.AI_WRITE
                    && (layer.getState().param as AILivePhotoStates)
                        .currentPrompt.promptType != PromptType.DEFAULT
                ) {
                    val editModel: VideoPublishEditModel =
                        (layer.getState().param as AILivePhotoStates).publishEditModel
                    val params = FeedTracker.buildGeneratePageParams(editModel)
                    params.putString("last_prompt_type", promptTypeMob)
                    EventLogger13.trackEventAll("ai_livephoto_manual_edit_prompt", params.params)
                    layer.manualEditReported = true
                }
                val updateMobParam: Function1<PromptPageMobParam, Unit> =
                    (layer.getActions() as AILivePhotoActionsV2).updateMobParam
                val mobParam: PromptPageMobParam = (layer.getState().param as AILivePhotoStates)
                    .publishEditModel.getAILivePhotoModel()
                    .mobParam
                mobParam.hasInputPrompt = true
                updateMobParam.invoke(mobParam)
                prompt = newPrompt
            }
            updatePrompt.invoke(prompt)
        }
    }
}
