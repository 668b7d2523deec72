/*
 * Inserts date-separator messages (msgType 4006) into a message list and registers the cell that
 * draws them. filterItems appends each message and then, after it, a FakeMessage separator. The
 * separator carries a formatted timestamp when the following message is at least five minutes
 * away. Otherwise it carries nothing, and it is added only if isKeepOrdered accepts the message.
 * Each separator copies createdAt, index and orderIndex from the message it follows.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage
import com.ss.android.ugc.tools.chat.message.cell.DateSeparatorPowerCell

class DateSeparatorProvider : AIChatConvertibleSection {
    private val cellConfig = MsgTypeMessageMatcher(intArrayOf(4006))

    override fun getEnumKey(): Enum<*> {
        return CellType.DATE_SEPARATOR
    }

    override fun getCellConfig(): MessageMatcher = cellConfig

    override fun getCellClass(): Class<out PowerCell<DateViewHolderData>> = DateSeparatorPowerCell::class.java

    override fun getItemFactory(): ItemFactory<DateViewHolderData> = TimestampCellFactory

    override fun getDataClass(): Class<DateViewHolderData>? = null
    override val headerId: Int?
        get() = null

    override fun filterItems(list: List<IMessage?>): List<IMessage?> {
        val formatter: (Long) -> Any? = { createdAt -> TimestampFormatter.format(createdAt) }
        if (list.isEmpty()) {
            return emptyList()
        }
        val result = mutableListOf<Message>()
        // Every element must be a non-null Message, because the casts fail otherwise.
        list.forEachIndexed { current, iMessage ->
            iMessage as Message
            result.add(iMessage)
            val nextMessage = list.getOrNull(current + 1) as Message?
            val nextNextMessage = list.getOrNull(current + 2) as Message?

            // 与下一条消息间隔不足 5 分钟时，不插入带时间的分隔
            val closeToNext = when {
                // The last message counts as close only if its own type is 4067, so it normally
                // gets a timestamped separator.
                nextMessage == null -> iMessage.msgType == 4067

                nextMessage.msgType == 4067 -> false

                iMessage.msgType == 4067 -> true

                // 下一条为 4044 类型时，与再下一条比较
                nextMessage.msgType == 4044 -> {
                    // Example: a message at 1,000,000 ms with a 4044 message next and then one at
                    // 800,000 ms gives a gap of 200,000 < 300,000, so it counts as close. With
                    // nothing after the 4044 message, it does not count as close.
                    nextNextMessage != null && iMessage.createdAt - nextNextMessage.createdAt < 300000L
                }

                else -> iMessage.createdAt - nextMessage.createdAt < 300000L
            }

            val localExt: Map<String, Any> = if (closeToNext) {
                // A close message gets no separator unless isKeepOrdered holds; in that case it
                // gets one with an empty localExt.
                if (!LocalCacheHelper.isKeepOrdered(iMessage)) {
                    return@forEachIndexed
                }
                emptyMap()
            } else {
                // If the formatter returns null, the separator is still added, with an empty
                // localExt.
                formatter(iMessage.createdAt)?.let { mapOf("formatted-timestamp" to it) } ?: emptyMap()
            }
            val dateSeparator = FakeMessage.Builder().apply {
                msgType(4006)
                localExt(localExt)
            }.build().apply {
                // The uuid depends only on createdAt, so two messages with the same timestamp
                // produce separators with equal uuids.
                uuid = "date_separator_" + iMessage.createdAt
                createdAt = iMessage.createdAt
                index = iMessage.index
                orderIndex = iMessage.orderIndex
                if (LocalCacheHelper.isKeepOrdered(iMessage)) {
                    putLocalCache(507, true)
                }
            }
            result.add(dateSeparator)
        }
        return result
    }
}
