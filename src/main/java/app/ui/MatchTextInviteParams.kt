/*
 * Settings for a match widget's text invite button: label, click action, duration in seconds,
 * clickability, match type and an optional count.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.model.message.common.Text

class MatchTextInviteParams(
    val widget: MatchBaseWidget,
    isVisible: Boolean,
    val text: Text, // 按钮文案
    val onClick: () -> Unit, // 点击
    val durationSec: Long,
    val isEnabled: Boolean, //  是否可点击
    val buttonType: MatchType,
    val count: Int?,
):ChannelHolder()
