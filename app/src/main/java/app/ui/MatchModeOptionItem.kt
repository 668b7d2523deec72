/*
 * Holds the display state of one match mode card: text, image, tag, duration-button flags and
 * time, with callbacks that MatchModeOptionAdapter calls on taps.
 */
package app.ui

data class MatchModeOptionItem(
    val title: String,
    val ruleSubtitle: String,
    val rightImageUrl: String,
    val tag: String,
    val type: MatchType,
    var isSelected: Boolean = false,
    var isNewTagVisible: Boolean = false,
    val isDurationBtnVisible: Boolean = false,
    var isDurationBtnEnabled: Boolean = false,
    var durationBtnTime: Long = 0,
    val onDurationButtonClick: () -> Unit = {},
    val onSelected: () -> Unit)
