/*
 * Reacts to the music panel's slider: slide offsets drive the musicFaq progress, and only new
 * state 5 triggers any work.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils

/**
 * 选歌面板的 STATE 管理
 */
class PanelStateCallback(val sheet: JourneyLayoutHolder) : SliderListener() {
    override fun onSlide(slideOffset: Float) {
        sheet.musicFaq.updateProgress(slideOffset)
    }

    override fun onStateChanged(newState: Int) {
        when (newState) {
            // 5 为面板隐藏状态
            5 -> {
                // Hides the keyboard from whichever view is showing input: the input view when
                // visible, otherwise the hint text view.
                if (sheet.inputView?.visibility == View.VISIBLE) {
                    KeyboardUtils.hideKeyboard(sheet.inputView)
                } else {
                    KeyboardUtils.hideKeyboard(sheet.hintTextView)
                }
                sheet.refreshLayout()
                // If the scene is at ThirdState, a config with a PopTransition animation goes to
                // the scene's LLLLLLL, then the scene state becomes SecondState; a missing scene
                // skips only the call.
                if (sheet.getChooseMusicViewModel().getSceneLiveData().value == ThirdState) {
                    val scene = sheet.findScene()
                    if (scene != null) {
                        val builder = PopConfigBuilder()
                        builder.animation = PopTransition()
                        scene.LLLLLLL(builder.build())
                    }
                    sheet.getChooseMusicViewModel().getSceneLiveData().value =
                        SecondState
                }
            }
        }
    }
}
