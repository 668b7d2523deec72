/*
 * A data model for one chip in a horizontal prompt list; as a DiffItem, list diffing matches chips
 * by promptId and treats a chip as unchanged while its promptName and avatarUrl stay equal.
 */
package app.ui

import java.util.UUID

data class TakoImageEditBottomInputPromptItem(
    val sugIndex: Int? = null,
    val promptId: String = UUID.randomUUID().toString(),
    val sugSource: Int? = null,
    val prompt: String? = null,
    val onClick: () -> Unit,

    val promptType: Int = 0, // 0: prompt, 1: style
    val promptName: String,
    val iconRes: Int? = null,
    val avatarUrl: String? = null,
    val logId: String? = null,
) :DiffItem {

    override fun areItemTheSame(other: DiffItem): Boolean {
        return (other is TakoImageEditBottomInputPromptItem) && promptId == other.promptId
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        // Other fields, such as prompt, iconRes and onClick, are ignored here, so changing only
        // them is not reported as a content change.
        return (other is TakoImageEditBottomInputPromptItem) &&
                promptName == other.promptName &&
                avatarUrl == other.avatarUrl
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
