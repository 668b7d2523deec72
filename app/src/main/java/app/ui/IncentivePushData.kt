package app.ui

// 激励推送的数据类，包含文本、按钮文案和跳转链接
data class IncentivePushData(
    val avatarUrl: String, // 头像URL
    val content: CharSequence?,
    val rightStyleType: Int, // 样式类型
    val rightBtnString: String?, // 右侧按钮文案
    val schemaUrl: String? // 跳转链接
)
