package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * @description 群列表面板 UI 配置参数
 */
data class GroupListUIConfigParam(

    /**
     * @description 群卡片间隔
     */
    val cellMargin: Int = 12,

    /**
     * @description 是否展示分类标题
     */
    val enableHeaderIndex: Boolean = true,

    /**
     * @description 是否展示隐藏会话列表
     */
    val enableHiddenList: Boolean = true,

    /**
     * @description 是否支持整理群聊
     */
    val enableArranging: Boolean = true,

    /**
     * @description 面板高度比例
     */
    val panelHeightRatio: Float? = null,

    /**
     * @description 面板标题
     */
    val panelTitle: String? = null,

    /**
     * @description 面板Nav建群图标资源
     */
    val panelNavCreateGroupIconRes: Int? = null,

    /**
     *@description 面板底部提示文案
     */
    val panelBottomTip: String? = null,

    /**
     * @description 背景颜色属性
     */
    val backgroundColor: Int = R.attr.yw,

    /**
     * @description Panel容器圆角尺寸
     */
    val cornerRadiusPx: Float? = null
)
