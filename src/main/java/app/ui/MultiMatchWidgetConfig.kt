/*
 * Bundles a match widget with its auto-show and auto-dismiss flags, optional text and a
 * no-argument callback, as a ChannelHolder.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.model.message.common.Text

class MultiMatchWidgetConfig(
    val widget: MatchBaseWidget,
    val autoShow: Boolean,
    val autoDismiss: Boolean,
    val text: Text?,
    val callback: () -> Unit
) : ChannelHolder()
