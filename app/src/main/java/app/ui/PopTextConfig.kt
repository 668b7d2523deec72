package app.ui

/**
 * 弹窗的文本配置信息
 * @param title 弹窗标题
 * @param body 弹窗正文
 * @param cta 主按钮文案
 * @param cta2 次按钮文案
 */
data class PopTextConfig(
    val title: String,
    val body: String,
    val cta: String,
    val cta2: String
)
