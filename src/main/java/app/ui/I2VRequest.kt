/*
 * Holds one request's inputs: the action type and target slot, with defaults of an empty NONE-type
 * prompt, no cache use, no reused task id and no source image.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType

data class I2VRequest(
    val actionType: ActionType,
    val targetSlot: NLETrackSlot,
    val prompt: PromptModel = PromptModel("", "", PromptType.NONE, "", "", "", false),
    val needUseCache: Boolean = false,
    val reuseTaskId: String? = null,
    val extra: String = "",
    val originImagePath: String? = null,
)
