package app.ui

// 该类是针对图标条目样式的配置项，如论启用策略、样式等等
data class IconActionState(
    val enable: Boolean = true,
    override val uiConfig: ConversationUiConfig = ChatDetailIconUiConfig(
        NoOpStrategyI,
        0,
        0
    )
) : ConversationUiConfigProvider
