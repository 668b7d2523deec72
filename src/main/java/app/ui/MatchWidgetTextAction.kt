/*
 * Immutable message that carries a match widget, its display text, a callback and an enabled flag.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget

class MatchWidgetTextAction(
    val widget: MatchBaseWidget,
    val text: String,
    val callback: () -> Unit,
    val enabled: Boolean
) : MessageChannel()
