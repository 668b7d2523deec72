/*
 * Holds optional AI live photo settings; every field defaults to null so callers fill in only what
 * they know, and equality compares all nine.
 */
package app.ui

data class AiLivePhotoParams(
    val aiLiveStyle: AiLiveSwitchStyle? = null,
    val aiLiveSwitchStatus: Boolean? = null,
    val isShootSidebarEntrance: Boolean? = null,
    val aiAliveChoosePhoto: Int? = null,
    val processCount: Int? = null,
    val followPromptType: String? = null,
    val promptType: String? = null,
    val promptText: String? = null,
    val originAiAlivePrompt: String? = null
)
