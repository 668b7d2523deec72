/*
 * Wraps a fixed MatchBaseWidget with its optional MatchUser and a visibility callback that
 * defaults to doing nothing.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget

class MatchWidgetHolder2(widget: MatchBaseWidget) : ChannelHolder() {
    val widget: MatchBaseWidget = widget
    var matchUser: MatchUser? = null
    var visibilityCallback: (Boolean) -> Unit = {}
}
