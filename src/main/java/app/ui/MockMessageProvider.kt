/*
 * Demo cell factory keyed as MOCK_MESSAGE that renders with MockCell and pads the message list it
 * filters; convert wraps it in a MessageCellAdapter so it can be used as a section.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tools.chat.demo.MockCell

/**
 * 模拟消息提供者。
 *
 * 实现 [ChatCellFactory] 接口，提供用于演示目的的模拟消息功能。
 */
class MockMessageProvider : ChatCellFactory<MessageType, MockMessageItem> {

    /**
     * 内容过滤器。
     */
    override val cellFactory: MessageFilter9 =
        MessageFilter9 { it.senderId == msgContent.getCurrentUid() }

    /**
     * 模拟单元类。
     *
     * 模拟消息单元类。
     */
    override val cellClass: Class<out PowerCell<MockMessageItem>> = MockCell::class.java

    /**
     * 状态提供器。
     *
     * 一个提供特定消息项状态的 [StateSupplier]。
     */
    override val stateSupplier: StateSupplier<MockMessageItem> = AlternateStateProvider

    /**
     * 消息类型。
     *
     * 指定这是模拟消息项工厂。
     */
    override val messageType: MessageType = MessageType.MOCK_MESSAGE

    /**
     * 为消息列表填充模拟消息。
     *
     * 此方法确保消息列表至少有 10 条消息，不足时追加内容为空的模拟消息。
     *
     * @param vfMessages 要填充的初始消息列表。
     * @return 填充到至少 10 条消息的消息列表。
     */
    override fun filterItems(
        vfMessages: List<ChatItemWrapper>
    ): List<ChatItemWrapper> {
        val padded = mutableListOf<ChatItemWrapper>()
        padded.addAll(vfMessages)

        // With 3 input messages the loop builds 7 more; with 12 it adds none, and the input order
        // is kept ahead of the padding.
        while (padded.size < 10) {
            // Each padding message is built for the current user's conversation id and secUid,
            // with the fixed type set below.
            val vfMsg = MessageBuilder131(
                msgContent.getCurrentUid().toConversationId(),
                msgContent.getCurrentSecUid()
            ).apply {
                msgType(1819)
                content("")
            }.build()

            padded.add(ChatItemWrapper(vfMsg))
        }

        return padded
    }

    /**
     * The cast is unchecked; with erased generics it passes at runtime, and the adapter then reads
     * messageType as Enum<*> and items as DiffItem2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(): MessageCellAdapter =
        MessageCellAdapter(this as ChatCellFactory<Enum<*>, DiffItem2>)
}
