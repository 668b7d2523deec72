/*
 * Holds cell factories, sections and protocol lists for the message list. itemFilter calls the
 * provider once, so every section is tested against the same snapshot. It keeps only sections
 * whose filterItems returns something and converts them in their original order. The two getters
 * return the protocol lists as given.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessagePowerAdapterProtocol
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * 简单的消息列表配置实现。
 */
class MessageListConfig2(
    val vfCells: List<ChatCellFactory<*, out DiffItem2>>,
    val convertibles: List<AIChatConvertibleSection<*, out DiffItem2>>,
    private val eventProtocols: List<IMessageEventProtocol>,
    private val powerAdapterProtocols: List<IMessagePowerAdapterProtocol>
) : MessageListAbilityProvider {
    // 只转换含有消息的分区
    override val itemFilter: Function1<Function0<List<ChatMessage4>>, List<AIChatConvertible<*>>> =
        { itemsProvider ->
            val items: List<ChatMessage4> = itemsProvider()
            convertibles
                .filter { section -> section.filterItems(items).isNotEmpty() }
                .map { section -> section.convert() }
        }

    override fun getEventProtocols(): List<IMessageEventProtocol> = eventProtocols

    override fun getPowerAdapterProtocols(): List<IMessagePowerAdapterProtocol> = powerAdapterProtocols
}
