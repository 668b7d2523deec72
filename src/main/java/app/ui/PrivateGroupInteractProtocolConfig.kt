package app.ui

/**
* 私信数据 交互协议配置
* @param selectMode 选择模式 [SelectMode]
* @param maxSelectableCount 最大可选个数
* @param hideSelectBoxWhenMeetMax 当选择个数达到最大数量，自动将剩余个数对应的选择框隐藏掉
* @param showActiveStatus 展示活跃状态
* @param defaultSelectedIdList 默认选中列表
* @param defaultDisableIdList 默认禁用列表
* @param stickyTopUidList 会话列表置顶块对应的 uid 列表
* @param alwaysSelectedAndDisableIdList 总是选中切禁用的列表
* @param supportRelatedFriend 私信支持关联好友
*/
data class PrivateGroupDataInteractProtocolConfig(
override val selectMode: SelectMode,
override val maxSelectableCount: Int,
override val hideSelectBoxWhenMeetMax: Boolean = true,
override val showActiveStatus: Boolean,
val defaultSelectedIdList: List<String>?,
val defaultDisableIdList: List<String>? = null,
val stickyTopUidList: List<String>?,
val alwaysSelectedAndDisableIdList: List<String>?,
val supportRelatedFriend: Boolean = true,
) : InteractOption(selectMode, maxSelectableCount, true, showActiveStatus)
