/*
 * Per-item quick-share state: loop count, play duration, trigger source and a guide flag, all
 * starting at zero, false or empty.
 */
package app.ui

data class QuickShareState(
    val hasPlayNsInVideo: Boolean = false,
    val videoCompleteTimes: Int = 0,
    val totalPlayDuration: Int = 0,
    val triggerSource: String = "",
    val isRepostGuideShown: Boolean = false,
) : AssemState
