/*
 * Applies a VideoAdaptionResult's size and translation to a View, or checks whether a View already
 * matches one. bindResult sets the translation first and registers a layout listener that calls
 * afterBind. It then writes new layout params only when the width or height differs. applyHeight
 * does the same guarded write for height alone.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult

object AdaptionViewUtil {

    /**
     * View 的宽高及取整后的平移是否已与 [result] 一致
     * */
    @JvmStatic
    fun View.matchesResult(result: VideoAdaptionResult): Boolean {
        // Compares the view's laid-out size, not its layout params. A null translation counts as
        // 0, and toInt truncates toward zero, so 2.9 and 2.1 both match 2.
        val h = result.height
        val w = result.width
        val tx = result.translateX ?: 0f
        val ty = result.translateY ?: 0f
        return height == h && width == w && translationX.toInt() == tx.toInt() && translationY.toInt() == ty.toInt()
    }

    @JvmStatic
    fun applyHeight(h: Int, view: View) {
        val lp = view.layoutParams
        // Skips the write when the height already equals h.
        if (lp.height != h) {
            lp.height = h
            ViewUtils.setLayoutParams(view, lp)
        }
    }

    /**
     * 将 [result] 的平移与宽高应用到 View，布局变化时回调 [afterBind]
     * */
    @JvmStatic
    fun View.bindResult(result: VideoAdaptionResult, afterBind: () -> Unit) {
        // With the flag off, each present axis is written. With it on, X is left alone and Y is
        // written only when it differs; a null translateY always differs but then writes nothing.
        if (BlurFlag.enabled.not()) {
            result.translateX?.let { ViewUtils.setTranslationX(this, it) }
            result.translateY?.let { ViewUtils.setTranslationY(this, it) }
        } else {
            if (translationY != result.translateY) {
                result.translateY?.let { ViewUtils.setTranslationY(this, it) }
            }
        }
        // A new listener is added on every call, and afterBind runs on every later layout change
        // of this view.
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                afterBind()
            }
        })
        val w: Int = result.width
        val h: Int = result.height

        val lp: ViewGroup.LayoutParams = layoutParams
        if (lp.height != h || lp.width != w) {
            lp.height = h
            lp.width = w
            ViewUtils.setLayoutParams(this, lp)
        }
    }

}
