package app.ui

import android.util.Size

/**
 * PIP 配置
 */
data class CustomEcPipConfig(
    val pipDraggableSize: Size? = null,
    val showStrategy: MaskDelayConfig = MaskDelayConfig(0),
    val replayStrategy: WidgetDelayConfig = WidgetDelayConfig(0, 3),
)
