package app.ui

import kotlin.Unit

/**
 * @description 打开面板、展示群列表的用户行为参数
 */
data class GroupListPanelParam(

    /**
     * @description 进入群聊列表面板来源Page
     */
    val enterFrom: String = "",

    /**
     * @description 进入群聊列表面板来源位置
     */
    val enterMethod: String = "",


    /**
     * @description 被选中的Conversation的Uid
     */
    val targetId: String = "",

    /**
     * @description 是否WindowFullScreen
     */
    val isFullScreen: Boolean = true,

    /**
     * @description 是否禁用maskView
     */
    val disableMask: Boolean = false,


    /**
     * @description 打开面板需要展示的GroupCategory
     */
    val groupCategory: String = "",


    /**
     * @description 进入群聊时指定的conv_short_id
     */
    val landingConvShortId: Long = 0L,


    /**
     * @description 加入群聊来源，可为空
     */
    val joinGroupSource: JoinGroupSource? = null,


    /**
     * @description 群列表调用场景
     */
    val groupListScene: ClickAction5 = ClickAction5.DEFAULT,

    /**
     * @description 埋点元数据
     */
    val eventTracking: Map<String, String> = emptyMap(),

    /**
     * @description 点击的群是否需要进入群聊全页面，默认与isFullScreen一致
     */
    val enterChatFullScreen: Boolean = isFullScreen,


    /**
     * @description 群快捷聊天视图类型
     */
    val quickChatViewType: Int = 1,

    /**
     * @description 流量类型
     */
    val trafficType: String = "",

    /**
     * @description 群组类型
     */
    val groupType: String = "",

    /**
     * @description 群业务类型
     */
    val businessTypes: List<AccessCriteriaType> = AccessCriteriaType.values().toList(),

    /**
     * @description 需要排除的群业务类型
     */
    val excludeBusinessTypes: List<AccessCriteriaType> = emptyList(),

    /**
     * @description 选择群聊回调
     */
    val groupSelectNotify: ((Conversation3, () -> Unit) -> Unit)? = null,

    /**
     * @description 是否在创建群聊成功后关闭面板
     */
    val closeListAfterCreateGroupSuccess: Boolean = false,

    /**
     * @description 面板回调
     */
    val panelCallback: PanelCallback? = null,

    /**
     * @description 面板 UI 配置
     */
    val panelUIConfig: GroupListUIConfigParam = app.ui.GroupListUIConfigParam()
)
