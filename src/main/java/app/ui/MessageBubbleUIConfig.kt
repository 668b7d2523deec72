package app.ui

/**
 * MessageBubbleUIConfig 是一个数据类，用于存储和处理消息气泡的用户界面配置。
 *
 * 该类包含消息气泡的内边距、大小约束、背景颜色或渐变色以及是否有尾部等属性。它还提供了一个方法来创建新的配置实例。
 *
 * @property padding 气泡内边距，定义气泡内容与边界的间距，使用 PaddingSpec 类型。
 * @property constraints 气泡的大小约束，包括最小和最大尺寸，使用 SizeConstraints 类型。
 * @property background 气泡的背景颜色或渐变色，使用 ColorProvider 类型。
 * @property hasTail 是否有气泡尾部。
 *
 */
data class MessageBubbleUIConfig(
    val padding: PaddingSpec,               // 气泡内边距
    val constraints: SizeConstraints,       // 大小约束
    val background: ColorProvider,          // 背景颜色或渐变色
    val hasTail: Boolean,                   // 是否有气泡尾部
) {
    /**
     * withBackground(background: Solid2):
     *     创建并返回一个新的 MessageBubbleUIConfig 实例，其中 background 属性被替换为新的 Solid2 实例，
     *     同时保留了旧实例的其他属性：padding、constraints 和 hasTail。
     */
    fun withBackground(background: Solid2) = copy(background = background)
}
