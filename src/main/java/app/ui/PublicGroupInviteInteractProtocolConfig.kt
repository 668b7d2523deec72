package app.ui

/**
* 公开群数据 交互协议配置
* @param selectMode 选择模式 [SelectMode]
* @param maxSelectableCount 最大可选个数
* @param hideSelectBoxWhenMeetMax 当选择个数达到最大数量，自动将剩余个数对应的选择框隐藏掉
* @param showActiveStatus 展示活跃状态
* @param alwaysSelectedAndDisableIdList 总是选中切禁用的列表
*/
data class PublicGroupDataInteractProtocolConfig(
override val selectMode: SelectMode,
override val maxSelectableCount: Int,
override val hideSelectBoxWhenMeetMax: Boolean = true,
override val showActiveStatus: Boolean = true,
val alwaysSelectedAndDisableIdList: List<String>?
) : InteractOption(selectMode, maxSelectableCount, true, showActiveStatus)
