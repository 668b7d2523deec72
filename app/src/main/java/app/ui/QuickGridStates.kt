/*
 * Immutable state for the quick-grid panel: the media list to show, hide and auto-apply-first-grid
 * events (each wrapped in ConsumeOnce), the media preview frames, and the selected grid's extra
 * string.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

data class QuickGridStates(
    // 传入网格面板的媒体列表
    val showGridScene: ConsumeOnce<ArrayList<TikTokMediaModel>> = ConsumeOnce(ArrayList()),

    // 用于通知隐藏面板的事件
    val hideGridScene: ConsumeOnce<Boolean> = ConsumeOnce(false),

    // 媒体的预览帧图片列表
    val mediaPreviewFrameList: ArrayList<Bitmap> = ArrayList(),

    // 自动应用第一个网格的事件
    val autoApplyFirstGrid: ConsumeOnce<Unit> = ConsumeOnce(Unit),

    // 选中网格的 extra 字符串
    val selectedGridExtra: String = ""
)
