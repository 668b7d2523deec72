/*
 * Rebuilds editable input blocks from a cameo draft's promptText, which holds a JSON array of
 * PromptJsonModel entries. A cameo-id entry becomes a mention block when the draft's cameoInfos
 * has a matching cameo with both user id and nickname; otherwise it becomes "@id" text. Every
 * other entry becomes a text block with its content. One Gson instance is shared by all calls.
 */
package app.ui

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.creative.model.common.PromptJsonModel

object PromptBlockParser {
    @JvmField
    val gson = Gson()

    @JvmStatic
    fun parsePromptBlocks(draft: CameoDraft): List<InputBlock> {
        // A null or empty prompt returns an empty list without parsing.
        if (draft.promptText.isNullOrEmpty()) return emptyList()

        // Any exception, such as malformed JSON, makes the whole result empty rather than partial.
        return try {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // PromptJsonModel items.
            val type = object : TypeToken<List<PromptJsonModel>>() {}.type
            val promptJsonModels =
                gson.fromJson<List<PromptJsonModel>>(draft.promptText, type)
            promptJsonModels.mapNotNull { model ->
                if (model.type == PromptType.CAMEO_ID.value) {
                    val cameoId = model.content ?: ""
                    // Cameo entries with null or empty content are dropped entirely.
                    if (cameoId.isEmpty()) return@mapNotNull null
                    val cameoInfo =
                        draft.cameoInfos?.firstOrNull { it.cameoAssetInfo?.cameoId == cameoId }
                    val userBaseInfo = cameoInfo?.userBaseInfo
                    val userId = userBaseInfo?.id
                    val nickname = userBaseInfo?.nickname
                    // Without both a user id and a nickname the cameo is shown as plain "@id" text
                    if (cameoInfo == null || userId.isNullOrEmpty() || nickname.isNullOrEmpty()) {
                        val text = "@$cameoId"
                        InputBlock.createTextBlock(text)
                    } else {
                        // The avatar is the first thumbnail URL, or null.
                        val mentionAvatar = userBaseInfo?.avatar?.imageThumb?.urlList?.let {
                            it.firstOrNull()
                        }
                        // The mention is labelled "MySelf" when the user id is the signed-in
                        // account, otherwise "Friend".
                        InputBlock(
                            "mention",
                            null,
                            MentionDataItem(
                                mentionAvatar,
                                nickname,
                                userId,
                                null,
                                cameoInfo.followers,
                                cameoInfo.cameoAssetInfo?.cameoId,
                                if (AigcServices.provideService().isAccountId(userId)) "MySelf" else "Friend",
                                1,
                                false,
                                null,
                                null,
                            ),
                        )
                    }
                } else {
                    // Unlike cameo entries, a text entry with null content is kept as an empty
                    // text block.
                    InputBlock.createTextBlock(model.content ?: "")
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
