/*
 * Holds one board's display settings: business type, interaction and touch flags, position and
 * size in window and in video coordinates, margins, scale, layout binding and the native-render
 * flag.
 */
package app.ui

import com.bytedance.android.livesdk.model.BoardItemLayout

data class BoardConfig @JvmOverloads constructor(
    /**
     * 默认业务类型为 WIDGET
     */
    val boardBizType: BoardType2 = BoardType2.WIDGET,
    /**
     * boardItem item type
     */
    var boardItemType: Int = 0,
    /**
     * 板子是否可交互
     */
    var needInteraction: Boolean = false,

    /**
     * 板子是否需要隐藏。默认为 false。
     */
    var needHide: Boolean = false,

    /**
     * 是否禁用板子的触摸
     */
    var disableTouch: Boolean = false,

    /**
     * 板子是否可拖拽移动
     */
    var canDrag: Boolean = false,

    /**
     * 板子是否需要抠图
     */
    var matting: Boolean = false,

    /**
     * 板子在窗口中的位置和大小
     */
    var xWindow: Float = 0f,
    var yWindow: Float = 0f,
    var wWindow: Float = 100f,
    var hWindow: Float = 100f,

    /**
     * 是否开启自动 RTL
     */
    var enableAutomaticRTL: Boolean = false,

    /**
     * 板子的左/上/右/下边距
     */
    var marginLeft: Float = 0f,
    val marginTop: Float = 0f,
    var marginRight: Float = 0f,
    var marginBottom: Float = 0f,

    /**
     * 纵向拖拽隐藏高度阈值
     */
    val dismissThresholdY: Float = DpConverter.dpToPx(160),
    /**
     * 视频的实际宽高
     */
    var realVideoWidth: Int = 0,
    var realVideoHeight: Int = 0,

    /**
     * 板子在视频内容上显示的位置和大小
     */
    var xVideo: Float = 0f,
    var yVideo: Float = 0f,
    var wVideo: Float = 0f,
    var hVideo: Float = 0f,

    /**
     * 板子的缩放比例。默认为 1f。
     */
    var boardScale: Float = 1f,
    var canAdjustScale: Boolean = false,

    /**
     * 上一次的视图路径
     */
    var lastViewPath: String? = null,

    /**
     * 板子和view绑定的layout
     */
    var boardsLayoutData: BoardItemLayout? = null,

    /**
     * 是否为native 渲染的板子
     */
    var nativeRender: Boolean = false,

    /**
     * 板子的 zIndex，默认为0。
     */
    val zIndex: Int = 0,

    /**
     * 板子的调试信息
     */
    var debugStr: String? = null
)
