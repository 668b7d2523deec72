/*
 * Applies window insets to views for three owners, with `kind` choosing the branch. Branches 0 and
 * 1 read `windowInsets.LIZ(7)` and use its `LIZIZ` as a top value. Branch 2 picks a bottom margin
 * from another field of the insets. Each known kind returns the incoming insets unchanged, and any
 * other kind returns null.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.broadcast.extendedscreen.ExtendedScreenWidget
import com.bytedance.android.livesdk.broadcast.setting.BroadcastE2EProtectSetting

/** Window insets listener shared by several owners; [kind] selects the handling. */
class InsetsApplier(val owner: Any?, val kind: Int) : InsetsListener3 {
    override fun onApplyWindowInsets(view: View, windowInsets: _15AZ): _15AZ? {
        return when (kind) {
            0 -> {
                val insets = windowInsets.LIZ(7)
                val top = insets.LIZIZ
                val value = (owner as ExtendedScreenWidget).topBarView.value
                val livingRoomTopView: View = value as View
                val layoutParams = livingRoomTopView.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                val params = layoutParams as ViewGroup.MarginLayoutParams
                // The margin is rebuilt from the insets each time, so repeated dispatches do not
                // stack. Example: `LIZIZ` 80 plus `topMarginPx` 16 gives 96.
                params.topMargin = top + owner.topMarginPx
                ViewUtils.setMarginLayoutParams(livingRoomTopView, params)
                windowInsets
            }
            1 -> {
                val insets = windowInsets.LIZ(7)
                // With the setting on, padding changes only when `LIZIZ` is non-zero, so a zero
                // value keeps the old padding. With it off, padding is always set. The bottom
                // padding is 0 in both cases.
                if (BroadcastE2EProtectSetting.INSTANCE.value) {
                    val top = insets.LIZIZ
                    if (top != 0) {
                        view.setPadding(insets.LIZ, top, insets.LIZJ, 0)
                    }
                } else {
                    view.setPadding(insets.LIZ, insets.LIZIZ, insets.LIZJ, 0)
                }
                val guideline = owner as IndicatorGuidelineView?
                if (guideline != null) {
                    val layoutParams = guideline.layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    // The guideline's bottom margin follows the same `LIZIZ` value plus 2.
                    params.bottomMargin = insets.LIZIZ + 2
                    ViewUtils.setMarginLayoutParams(guideline, params)
                }
                windowInsets
            }
            2 -> {
                // A positive `LIZLLL` selects 12 dp; otherwise 28 dp is used. Views without margin
                // params are left unchanged.
                val bottomMargin = (if (windowInsets.LIZ.LJIIJ().LIZLLL > 0) HSImageView.dp2px(12.0f) else HSImageView.dp2px(28.0f)).toInt()
                val layoutParams = view.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val button = owner as LoadingIconButton
                    layoutParams.bottomMargin = bottomMargin
                    ViewUtils.setButtonLayoutParams(button, layoutParams)
                }
                windowInsets
            }
            else -> null
        }
    }
}
