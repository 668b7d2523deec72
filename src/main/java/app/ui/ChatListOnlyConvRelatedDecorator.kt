/*
 * Computes sort and display decorations for chat-list entries that are either a single
 * conversation or an aggregated list of conversation infos. decorate switches first on the
 * wrapper's type and then on the requested item. It reads the page's tab and sort option from the
 * context when that context is a MessageRequestPageKey. Priority values come from follower counts,
 * scaled priority scores or update times stored in per-conversation settings, and last-message
 * values are timestamps. onItemAttached hands attachment to PendingChangeApplier.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.chatlist.api.model.LastMessageProperty
import com.ss.android.ugc.aweme.im.service.IDmHelper

class ChatListOnlyConvRelatedDecorator : ChangeSource {
    override val tag: String = "ChatListOnlyConvRelatedDecorator"
    override val key: String = "only_conv_related_decorator"
    override val marker: BulletinMarker = NoOpMarker
    /**
     * Only these three items get a decoration; any other item, and ChatTypeItem for aggregated
     * entries, yields null.
     */
    override val itemKeys: List<DecorationItem<*, *>> = listOf(
        PriorityItem, ChatTypeItem, LastMessageItem
    )
    override val isRemovable: Boolean = false

    override fun onItemAttached(
        wrapper: ChatListDataWrapper<*>,
        context: ChatPageContext
    ) {
        PendingChangeApplier.applyChanges(this, context, wrapper)
    }

    override fun decorate(
        context: ChatPageContext,
        wrapper: ChatListDataWrapper<*>,
        item: DecorationItem<*, *>,
        currentDecoration: ChatListDataDecoration<*, *>?
    ): ChatListDataDecoration<*, *>? {
        // The whole when is cast back to the nullable decoration type, and a wrapper type matching
        // neither branch gives null.
        return when (wrapper.type) {
            is ConversationPredicate -> {
                // A value that isn't an ImConversation leaves sc null, which selects the fallback
                // value in every branch below.
                val sc = wrapper.value as? ImConversation
                when (item) {
                    PriorityItem -> {
                        val ctx = context as? MessageRequestPageKey
                        // A context that isn't a MessageRequestPageKey also lands here, because
                        // null differs from PRIORITY. Its sortOption is then null too, so it uses
                        // the update time.
                        if (ctx?.tabType != MessageRequestTabType.PRIORITY) {
                            if (ctx?.sortOption == FilterMarker.SORT_BY_FOLLOWER_HIGH_TO_LOW) {
                                val followers = sc?.let {
                                    ImSettingsHelper.getSettingValue(
                                        it.conversationId,
                                        ConversationScoreKey.FOLLOWER_NUM.key
                                    )
                                }?.let {
                                    // Missing or unparsable follower counts become 0.
                                    NumberParser.parseLongOrNull(it)
                                } ?: 0L
                                ChatListDataDecoration(
                                    PriorityItem,
                                    followers
                                )
                            } else {
                                // Without a conversation the key is Long.MAX_VALUE.
                                ChatListDataDecoration(
                                    PriorityItem, sc?.updatedTime ?: Long.MAX_VALUE
                                )
                            }
                        } else {
                            // On the priority tab the sort option is ignored and the stored
                            // priority score is used instead.
                            val score = sc?.let {
                                ImSettingsHelper.getSettingValue(
                                    it.conversationId,
                                    ConversationScoreKey.PRIORITY_SCORE.key
                                )
                            }?.let {
                                FloatParser.parseDoubleOrNull(it)
                            } ?: 0.0
                            // Scaling by a million keeps six decimal places before truncating, so
                            // a score of 0.8734567 becomes 873456; missing or unparsable scores
                            // give 0.
                            ChatListDataDecoration(
                                PriorityItem, (score * 1000000L).toLong()
                            )
                        }
                    }

                    ChatTypeItem -> {
                        // Only conversations passing isSingleChatTcm are tagged, with
                        // SingletonMarker as the value.
                        if (sc != null && ChatInfoUtils.isSingleChatTcm(sc)) {
                            ChatListDataDecoration(ChatTypeItem, SingletonMarker as Any)
                        } else null
                    }

                    LastMessageItem -> {
                        val service =
                            ServiceManager.get()
                                .getService(IDmHelper::class.java)
                        // The property is looked up even when sc is null, but it is only read
                        // inside the non-null branch.
                        val property: LastMessageProperty? = service.getLastMessageProperty(sc)
                        var lastMessageTimestamp = 0L
                        if (sc != null) {
                            val a = ConversationTimeUtils.getTimestamp(property)
                            val b = sc.lastShowMessage?.createdAt ?: 0L
                            // Keeps the later of the property timestamp and the shown message's
                            // creation time, so 1700 against 1650 gives 1700.
                            lastMessageTimestamp = if (a >= b) a else b
                            // A pinned conversation never gets a value earlier than its update
                            // time.
                            if (sc.isStickTop && lastMessageTimestamp < sc.updatedTime) {
                                lastMessageTimestamp = sc.updatedTime
                            }
                        }
                        // Values below 10,000,000,000 are multiplied by 1000 so they land on the
                        // same scale as larger ones: 1,700,000,000 becomes 1,700,000,000,000,
                        // while 1,700,000,000,000 passes unchanged. A missing conversation stays
                        // 0.
                        ChatListDataDecoration(
                            LastMessageItem,
                            if (lastMessageTimestamp < 10_000_000_000L) {
                                lastMessageTimestamp * 1000
                            } else {
                                lastMessageTimestamp
                            }
                        )
                    }

                    else -> null
                }
            }

            is AggregationWrapperTypeKey -> {
                // Elements that aren't MessageRequestSimConvInfo are dropped, and a value that
                // isn't a list gives null, which leads to the fallbacks below.
                val scs =
                    (wrapper.value as? List<*>)?.filterIsInstance<MessageRequestSimConvInfo>()
                when (item) {
                    PriorityItem -> {
                        val ctx = context as? MessageRequestPageKey
                        // Aggregated entries ignore the tab type; only the follower sort differs
                        // from the update-time default.
                        if (ctx?.sortOption == FilterMarker.SORT_BY_FOLLOWER_HIGH_TO_LOW) {
                            // Finds the member with the most followers and then reads its count
                            // again as the decoration value. Unreadable counts weigh as 0, so
                            // counts "12", "abc" and "40" give 40.
                            ChatListDataDecoration(
                                PriorityItem,
                                scs?.maxBy {
                                    ImSettingsHelper.getSettingValue(
                                        it.conversationId,
                                        ConversationScoreKey.FOLLOWER_NUM.key
                                    )
                                        ?.let { value ->
                                            NumberParser.parseLongOrNull(value)
                                        } ?: 0L
                                }?.let {
                                    ImSettingsHelper.getSettingValue(
                                        it.conversationId,
                                        ConversationScoreKey.FOLLOWER_NUM.key
                                    )
                                        ?.let { value ->
                                            NumberParser.parseLongOrNull(value)
                                        } ?: 0L
                                } ?: 0L)
                        } else {
                            // The key is the newest lastUpdateTime among the members, or
                            // Long.MAX_VALUE when there is no list.
                            val latestConversationInfo = scs?.maxBy { it.lastUpdateTime }
                            ChatListDataDecoration(
                                PriorityItem, latestConversationInfo?.lastUpdateTime ?: Long.MAX_VALUE
                            )
                        }
                    }

                    LastMessageItem -> {
                        // Uses the same newest time as the priority branch, but the fallback here
                        // is 0.
                        val latestConversationInfo = scs?.maxBy { it.lastUpdateTime }
                        ChatListDataDecoration(
                            LastMessageItem, latestConversationInfo?.lastUpdateTime ?: 0L
                        )
                    }

                    else -> null
                }
            }

            else -> null
        } as ChatListDataDecoration<*, *>?
    }
}
