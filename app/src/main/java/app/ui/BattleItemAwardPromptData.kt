package app.ui

import android.text.Spannable

/**
 * Data class for battle item award prompts.
 *
 * @param content The prompt content
 * @param userIdList List of user IDs
 * @param awardReason The award reason
 */
data class BattleItemAwardPromptData(
    val content: Spannable? = null,
    val userIdList: List<Long> = mutableListOf(),
    val awardReason: Int = 0
)
