/*
 * Pairs a match widget with its action callback and visible and enabled flags.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget

class MatchWidgetParams(
    val widget : MatchBaseWidget,
    val onAction : () -> Unit,
    val isVisible:Boolean,
    val isEnabled:Boolean,
    ): ChannelHolder()
