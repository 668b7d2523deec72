package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

/**
 * 多会话快捷入口间距优化实验配置
 */
@SettingsKey("tako_multi_conversation_sug_title_margin_opt")
object ConversationSugTitleMarginConfig {

    val margin: Any? by lazy(AFwS196S0000000_19.`get$arr$`(765))
}
