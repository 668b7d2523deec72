/*
 * Immutable message that holds a match widget, an enabled flag and a callback.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget

class MatchWidgetToggleAction(
    val widget: MatchBaseWidget,
    val enabled: Boolean,
    val callback: () -> Unit
) : MessageChannel()
