/*
 * Immutable message that pairs a match widget with an enabled flag and a callback.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget

class MatchWidgetAction(
    val widget: MatchBaseWidget,
    val enabled: Boolean,
    val callback: () -> Unit,
) : MessageChannel()
