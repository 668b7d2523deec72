/*
 * Adapts a ChatCellFactory to the section interface: the type key, cell class and visibility
 * predicate come from the factory, items render through AIChatSectionRenderer, and convert wraps
 * this adapter.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell

/**
 * 消息单元适配器。
 *
 * 该类适配 [ChatCellFactory] 到 [AIChatConvertibleSection] 接口，实现用于列表渲染的转换。
 */
class MessageCellAdapter(
    private val cellFactory: ChatCellFactory<Enum<*>, DiffItem2>
) : AIChatConvertibleSection<Enum<*>, DiffItem2> {

    override val cellId: Int? = null

    override val enumKey: Enum<*>
        get() = cellFactory.messageType

    override val cellConfig: MessageFilter10 =
        PredicateWrapper2 { state -> cellFactory.shouldShowCell(state) }

    override val itemFactory: ItemFactory<DiffItem2> =
        AIChatSectionRenderer(cellFactory = cellFactory)

    /**
     * Wraps each message in ChatItemWrapper, lets the factory filter the wrapped list and unwraps
     * .item, so the factory may drop or add messages, as MockMessageProvider's padding does.
     */
    override fun filterItems(messages: List<ChatMessage4>): List<ChatMessage4> {
        val vfMessages = messages.map { msg -> ChatItemWrapper(msg) }
        val filteredVfMessages = cellFactory.filterItems(vfMessages)
        return filteredVfMessages.map { vfMsg -> vfMsg.item }
    }

    override val cellClass: Class<out PowerCell<DiffItem2>>
        get() = cellFactory.cellClass

    override val itemClass: Class<DiffItem2>?
        get() = null

    override fun convert(): AIChatSectionConvertible<Enum<*>> = AIChatSectionConvertibleImpl(this)
}
