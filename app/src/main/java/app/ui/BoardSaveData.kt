package app.ui

import android.graphics.Bitmap
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 看板保存dialog中的数据
 * @param showEntrance 保存看板的入口
 * @param dataChannel 当前上屏的组件
 * @param getV2ScreenshotBitmap 获取看板组件截图V2的方法
 */
data class BoardSaveData(
    var showEntrance: String = "live_take_page",
    val dataChannel: DataChannel? = null,
    val getV2ScreenshotBitmap: () -> Bitmap?,
    /** AI总结编辑界面保存更新内容 */
    var isAiSummaryEdit: Boolean = false
) : MarkerInterfaceA
