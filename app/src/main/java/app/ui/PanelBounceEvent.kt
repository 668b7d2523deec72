package app.ui

/**
 * 面板弹起事件数据。
 *
 * @property booleanShow 是否显示面板
 * @property height 面板高度
 * @property panelType 面板类型
 * @property autoSeek 是否自动 seek
 */
data class PanelBounceEvent private constructor(
    val booleanShow: Boolean,
    val height: Float,
    val panelType: String?,
    val autoSeek: Boolean
) {
    /**
     * Takes height first and booleanShow third, only reordering arguments into the private
     * constructor.
     */
    constructor(height: Float, panelType: String?, booleanShow: Boolean, autoSeek: Boolean) :
        this(booleanShow, height, panelType, autoSeek)
}
