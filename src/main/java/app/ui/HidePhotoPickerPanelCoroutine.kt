/*
 * Closes the photo picker entrance panel. The entrance view is switched to closed if it was open,
 * and the hide animation runs when animationView exists. Then viewModel gets callback(false), and
 * 200 ms later panelViewModel gets callback(false).
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem
import kotlinx.coroutines.delay

/**
 * 隐藏图片选择入口面板
 */
suspend fun BottomInputAssem.hidePhotoPickerEntrancePanel() {
    TraceLogger.begin("BottomInputAssem@df38.hidePhotoPickerEntrancePanel${'$'}1")
    // 入口面板处于打开状态时切换为关闭
    inputView?.photoPickerEntranceView?.run {
        // The check leaves an entrance view that is already closed untouched, so repeated calls
        // cause no extra state change.
        if(currentViewState == PhotoPickerViewState.PHOTO_PICKER_PANEL_OPEN) {
            setViewState(PhotoPickerViewState.PHOTO_PICKER_PANEL_CLOSE)
        }
    }

    // animationView 不为空时启动动画
    if (animationView != null) {
        hideAnimator.start()
    }
    viewModel.setState { callback(false) }

    // 延时 200ms
    delay(200L)

    // 更新面板状态
    panelViewModel().setState { callback(false) }

    // Skipped if the coroutine is cancelled during delay, since delay then throws.
    TraceLogger.end("BottomInputAssem@df38.hidePhotoPickerEntrancePanel${'$'}1")
}
