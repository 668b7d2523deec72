/*
 * Immutable settings for one bubble: colors, text, business type, decoration, icon, click schema
 * and preselected ids, with defaults of 3 lines, width 0, duration 5 and dismiss area 0.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.model.message.common.Text

data class BubbleConfig(
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val maxLinesInText: Int = 3,
    val maxWidth: Int = 0,
    val bubbleText: Text? = null,
    val bubbleBusinessType: String? = null,
    val bubbleDecoration: BubbleDecoration? = null,
    val icon: ImageModel? = null,
    val animated: Boolean? = null,
    val duration: Long = 5L,
    val onclickSchema: String? = null,
    val preselectedGiftId: Long? = null,
    val preselectedMatchItemId: Long? = null,
    val tapDismissArea: Int = 0
)
