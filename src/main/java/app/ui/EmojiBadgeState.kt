/*
 * While shownOnce is set, both emoji counts return 6 and both level checks return true. Otherwise
 * the counts come from ExperimentManager and the levels from EmojiInteractionSettings.level.
 */
package app.ui

/**
 * Holds the forced emoji interaction state and reads the related emoji interaction settings.
 */
object EmojiBadgeState {

    /**
     * Volatile, so a write made by updateEmojiState is seen by the getters on other threads.
     */
    @JvmField
    @Volatile
    var shownOnce = false

    @JvmStatic
    fun getLatestEmojiNum(): Int {
        if (shownOnce) return 6
        return ExperimentManager.getInstance().getIntValue(31744, 9, "bulletin_emoji_interaction_latest_num_setting", true)
    }

    @JvmStatic
    fun getEmojiNum(): Int {
        if (shownOnce) return 6
        return ExperimentManager.getInstance().getIntValue(31744, 3, "bulletin_emoji_interaction_num_setting", true)
    }

    @JvmStatic
    fun isLevelOneOrAbove(): Boolean = (EmojiInteractionSettings.level.value as Number).toInt() > 0 || shownOnce

    @JvmStatic
    fun isLevelTwoOrAbove(): Boolean = (EmojiInteractionSettings.level.value as Number).toInt() >= 2 || shownOnce

    @JvmStatic
    fun updateEmojiState(isExpanded: Boolean, isRandomEmoji: Boolean?): Boolean {
        val wasAlreadyShown = shownOnce
        // The flag is recomputed on each call, so any call that fails one of the three conditions
        // clears it.
        shownOnce = isExpanded && (EmojiInteractionSettings.level.value as Number).toInt() == 0 && isRandomEmoji == true
        // True only when the flag goes from false to true. Two calls in a row with expanded, level
        // 0 and isRandomEmoji true return true, then false.
        return !wasAlreadyShown && shownOnce
    }
}
