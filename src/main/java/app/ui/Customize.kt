/*
 * Pairs a bubble style with its default UI config and always reports a transparent color.
 */
package app.ui

import android.graphics.Color
import com.ss.android.ugc.aweme.models.MessageBubbleStyle

data class Customize(
    val bubbleStyle: MessageBubbleStyle,
    val defaultConfig: MessageBubbleUIConfig,
) : ColorProvider {
    override val color: Int
        get() = Color.TRANSPARENT
}
