/*
 * Controls a bottom gradient mask view: it is shown when state is 5 or 6 with a positive
 * pendingHeight, and hidden otherwise. The FrameLayout is created lazily on first use. If no
 * background is set, ensureMaskBackground fills it with a theme-colored gradient that fades to
 * transparent toward the top. Callers set state and pendingHeight before calling refreshMask.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS148S0101000_13

/**
 * 底部渐变蒙层
 *
 * - state 为 5 或 6 且 pendingHeight > 0 时显示
 * - 否则隐藏
 */
class MaskWindowController(
    val hostGroup: ViewGroup,
    val dataChannel: DataChannel,
) {
    companion object {
        const val DEFAULT_HEIGHT = 0
    }

    /**
     * Starting at 1 keeps the mask hidden until the state is changed to 5 or 6.
     */
    var state: Int = 1
    var pendingHeight = 0

    val maskViewLazy: Lazy<FrameLayout> = lazy { FrameLayout(hostGroup.context) }
    fun maskView(): FrameLayout = maskViewLazy.value

    /**
     * 蒙层没有背景时，按主题色设置从底部向上渐变到透明的背景。
     */
    fun ensureMaskBackground() {
        // An existing background is left as is, so repeated calls do not replace it.
        if (maskView().background == null) {
            val themeColor = ThemeAttributeResolver.resolveThemeColor(R.attr.eq6, hostGroup.context)
            maskView().background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(themeColor, Color.TRANSPARENT)
            )
        }
    }

    fun refreshMask() {
        val newHeight = pendingHeight
        // For example, state 5 with height 120 shows the mask, while state 6 with height 0 or
        // state 2 with height 120 hides it.
        val shouldShow = (state == 5 || state == 6) && newHeight > 0
        if (!shouldShow) {
            // 8 is View.GONE, so the hidden mask takes no layout space.
            ViewUtils5.setViewVisibility(8, maskView())
            return
        }
        // The height is captured now, so a later post uses the value read at this call.
        val applyMask = AwS148S0101000_13(this, newHeight, 20)
        // hostGroup 尚未测量时延迟到 post 后再应用
        if (hostGroup.measuredHeight == 0) {
            HandlerHook.viewPost(hostGroup, Runnable { applyMask.invoke() })
        } else {
            applyMask.invoke()
        }
    }
}
