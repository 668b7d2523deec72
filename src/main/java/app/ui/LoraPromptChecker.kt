/*
 * A prompt counts as LoRA when its mob prompt type is "lora" or its prompt type is
 * RECOMMEND_FROM_LORA.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType

object LoraPromptChecker {

    /** 判断是否是 lora 模型的 prompt */
    fun isLoraPrompt(promptModel: PromptModel): Boolean {
        return promptModel.promptTypeMob == "lora" ||
                promptModel.promptType == PromptType.RECOMMEND_FROM_LORA
    }
}
