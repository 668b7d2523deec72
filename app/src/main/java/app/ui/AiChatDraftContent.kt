/*
 * Serializable chat input draft: text, media URIs, optional selected prompt.
 */
package app.ui

import java.io.Serializable

data class AiChatDraftContent(
    val textContent: String = "",
    val mediaUrlList: List<String> = emptyList(), // 媒体的uri链接
    val selectedPromptId: String? = null,
) : Serializable
