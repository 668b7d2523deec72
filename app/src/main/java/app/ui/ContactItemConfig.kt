package app.ui

// contact item 配置
// 是的，默认就为null
data class ContactItemConfig(
    val defaultSelectedIdList: List<String>? = null,
    val defaultDisableIdList: List<String>? = null,
    val alwaysSelectedAndDisableIdList: List<String>? = null,
)
