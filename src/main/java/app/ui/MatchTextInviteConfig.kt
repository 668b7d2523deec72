/*
 * Immutable settings for a match widget's text invite button: label, click action, duration in
 * seconds, selection state and match type.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.common.Text

class MatchTextInviteConfig(
    val widget: com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget,
    val isVisible: Boolean,
    val text: Text, // 按钮文案
    val onClick: () -> Unit, // 点击
    val durationSec: Long,
    val isSelected: Boolean,
    val buttonType: MatchType
):ChannelHolder()
