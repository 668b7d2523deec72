/*
 * Computes the read-status decoration for a chat-list row. For the ReadStatusKey item of an
 * ImConversation, it resolves a BatchActionStatus, reusing any ChatListReadStatusInfo already
 * stored as the DefaultConversationItem accessory. It then asks the read-status service whether to
 * show the status and builds the row's read text. Single-mode rows get time-based, sending or
 * failed text, and group-mode rows get reader text. The result is written into the info object,
 * which is wrapped in a new ChatListDataDecoration or stored into the existing one.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.ss.android.ugc.tiktok.lite.R

/**
 * Registers as a removable change source whose only item key is ReadStatusKey, matching the key
 * check at the top of decorate.
 */
public class ChatListReadStatusDecorator : ChangeSource {

    override val marker: BulletinMarker
        get() = NoOpMarker

    override val tag: String
        get() = "ChatListReadStatusDecorator"

    override val key = "read_status_decorator"

    /**
     * Built on first access to itemKeys and then reused, so the list holds exactly one key for the
     * life of the instance.
     */
    private val lazyItems = lazy {
        listOf<ChatListItemKey<*, *>>(ChatListDataWrapper.ReadStatusKey)
    }

    override val itemKeys: List<ChatListItemKey<*, *>>
        get() = lazyItems.value

    override val isRemovable = true

    override fun applyChanges(
        wrapper: ChatListDataWrapper<*>,
        pageContext: ChatPageContext
    ) {
        // Delegates entirely to PendingChangeApplier with this decorator as the change source; no
        // work is done here.
        PendingChangeApplier.applyChanges(this, pageContext, wrapper)
    }

    override fun decorate(
        pageContext: ChatPageContext,
        wrapper: ChatListDataWrapper<*>,
        itemKey: ChatListItemKey<*, *>,
        decoration: ChatListDataDecoration<*, *>?
    ): ChatListDataDecoration<*, *>? {
        // Only the read-status slot is handled; returning null produces no decoration for any
        // other key.
        if (itemKey != ChatListDataWrapper.ReadStatusKey) {
            return null
        }
        val conversation = wrapper.item
        // Items that are not conversations get no decoration.
        if(conversation !is ImConversation) {
            return null
        }
        // A previously stored info object is reused as is, so its status and readers carry over;
        // only when it is absent is a fresh status derived below.
        val readStatusItem = wrapper.getAccessory(DefaultConversationItem)
        val readStatusInfo = (readStatusItem?.value as? ChatListReadStatusInfo) ?: let {
            // Single chats map the last shown message's status code, and a missing message or code
            // gives null. Group chats give SUCCESS when checkGroup is true, and also when the code
            // is missing. Any other conversation kind gets null.
            val readStatus = when {
                conversation.isSingleChat -> {
                    conversation.lastShowMessage?.msgStatus?.let { ChatConversation.statusFromCode(it) }
                }
                conversation.isGroupChat -> {
                    val isAuthorOfGroup = ImServiceRegistry.getGroupChatService().checkGroup(conversation)
                    if (isAuthorOfGroup) {
                        BatchActionStatus.SUCCESS
                    } else {
                        conversation.lastShowMessage?.msgStatus?.let { ChatConversation.statusFromCode(it) }
                            ?: BatchActionStatus.SUCCESS
                    }
                }
                else -> null
            }
            // A freshly built info has no readers and has showReadStatus false until it is filled
            // in at the end.
            ChatListReadStatusInfo(
                readStatus = readStatus
            )
        }

        val contentInfo = wrapper.getDecoration(ChatListContentKey)?.value as? ChatListContentInfo
        // Visibility is decided separately from the text, from the last message, the content
        // decoration's read flag (null when that decoration is absent), the member count and
        // membership.
        val showReadStatus = ImServiceRegistry.getReadStatusService().computeReadStatus(
            conversation.lastShowMessage,
            contentInfo?.isRead,
            conversation.memberCount,
            conversation.isMember
        )
        // Only ChatModeSingle and ChatModeGroup rows produce text; any other wrapper type returns
        // null without touching the decoration.
        val readText: CharSequence = when (wrapper.type) {
            ChatModeSingle -> {
                // The checks run in order, so a group chat wins over the stranger and filtered
                // tests; the resulting type decides whether ALL_SEEN uses the short strings or
                // formatSeenTime.
                val chatRequestType = when {
                    conversation.isGroupChat -> ChatRequestType.GROUP_CHAT
                    isStrangerSingleChat(conversation) -> ChatRequestType.SINGLE_CHAT_MESSAGE_REQUEST
                    isFilteredSingleChat(conversation) -> ChatRequestType.SINGLE_CHAT_FILTERED_REQUEST
                    else -> ChatRequestType.SINGLE_CHAT_ALLOW
                }
                ChatListTextHelper.instance.value
                val readStatus = readStatusInfo.readStatus
                // Despite its name, this holds the last message's creation time in milliseconds,
                // or 0 when there is no message.
                val days = conversation.lastShowMessage?.createdAt ?: 0L
                val lastContent = contentInfo?.content ?: ""
                val context = ChatListTextHelper.currentContext()
                // Branches are checked top to bottom; a null or unlisted status yields an empty
                // string.
                when {
                    (readStatus == BatchActionStatus.ALL_SEEN) && chatRequestType.canShowSeen -> {
                        // Elapsed milliseconds since the message; a future timestamp, which gives
                        // a negative diff, yields an empty string.
                        val diff = System.currentTimeMillis() - days
                        if (diff >= 0) {
                            // These are the same buckets as formatSeenTime but with different
                            // strings: under one minute, whole minutes, whole hours below seven
                            // hours, then up to one day. For example, diff 150000 gives minute 2
                            // and diff 9000000 gives hour 2. Any time not today, with no yesterday
                            // case, uses eqf.
                            if (ChatTimeUtils.isToday(days)) {
                                when {
                                    diff in 0L until 60000L -> context.getString(
                                        R.string.eqh
                                    )
                                    diff in 60000L until 3600000L -> {
                                        val minute =
                                            (diff / 60000L).toInt()
                                        context.getString(R.string.eqi, minute)
                                    }
                                    diff in 3600000L until 25200000L -> {
                                        val hour =
                                            (diff / 3600000L).toInt()
                                        context.getString(R.string.eqg, hour)
                                    }
                                    diff in 25200000L until 86400000L -> context.getString(
                                        R.string.eqj
                                    )
                                    else -> context.getString(R.string.eqf)
                                }
                            } else {
                                context.getString(R.string.eqf)
                            }
                        } else {
                            ""
                        }
                    }
                    // When the request type cannot show seen, ALL_SEEN falls back to the same text
                    // as SUCCESS.
                    readStatus == BatchActionStatus.ALL_SEEN && !chatRequestType.canShowSeen -> {
                        ChatListTextHelper.formatSeenTime(System.currentTimeMillis(), days)
                    }
                    readStatus == BatchActionStatus.SENDING -> context.getString(R.string.eqk)
                    readStatus == BatchActionStatus.SUCCESS -> ChatListTextHelper.formatSeenTime(
                        System.currentTimeMillis(),
                        days
                    )
                    // The failure label is colored from the theme attribute, or -1 when it cannot
                    // be resolved, and is followed by the uncolored last message content.
                    readStatus == BatchActionStatus.FAILED -> {
                        // Any placeholder in the resource is filled with an empty string before
                        // coloring.
                        val failedStr = context.getString(R.string.eqe).format("")
                        SpannableStringBuilder().apply {
                            val span = ForegroundColorSpan(resolveAttr(R.attr.z2, context) ?: -1)
                            append(failedStr)
                            try {
                                // The span covers only the label, and INCLUSIVE_EXCLUSIVE keeps
                                // text appended at its end, the content, outside it.
                                setSpan(
                                    span,
                                    0,
                                    failedStr.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            } catch (e: Throwable) {
                            }
                            append(lastContent)

                        }
                    }
                    else -> ""
                }
            }
            ChatModeGroup -> {
                ChatListGroupReadTextHelper.instance.value
                val readStatus = readStatusInfo.readStatus
                val lastContent = contentInfo?.content
                // Readers come only from the stored info; a freshly built info has none, so the
                // single-name branch needs a reused accessory.
                val readers = readStatusInfo.readers
                val memberCount = conversation.memberCount
                val conversationId = conversation.conversationId
                when (readStatus) {
                    BatchActionStatus.ALL_SEEN, BatchActionStatus.PART_SEEN -> {
                        // The single-reader check runs first, so in a two-member group one reader
                        // gets a name rather than jfa. Otherwise, readers equal to memberCount
                        // minus one give jfa, and any other count formats jfd: memberCount 5 with
                        // 4 readers gives jfa, and 2 readers gives jfd with 2.
                        if (readers.size == 1) {
                            val user = ContactModule.get().contactService.findContact(
                                    CollectionUtils.getFirstItem(readers).toString(),
                                    null,
                                    "vo_convert"
                            )
                            val name =
                                user?.let { AnonymousUserNames.getMaskedDisplayName(it, conversationId) }
                            appContext.getString(R.string.jfd).format(
                                name ?: 1
                            )
                        } else if (readers.size == memberCount - 1) {
                            appContext.getString(R.string.jfa)
                        } else {
                            appContext.getString(R.string.jfd).format(readers.size)
                        }
                    }
                    BatchActionStatus.FAILED -> {
                        // Same failure styling as the single-chat branch, but resolved with
                        // appContext; null content appends an empty string.
                        val failedStr = appContext.getString(R.string.eqe).format("")
                        SpannableStringBuilder().apply {
                            val span = ForegroundColorSpan(resolveAttr(R.attr.z2, appContext) ?: -1)
                            append(failedStr)
                            try {
                                setSpan(
                                    span,
                                    0,
                                    failedStr.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            } catch (e: Throwable) {
                            }
                            append(lastContent ?: "")
                        }
                    }
                    else -> ""
                }
            }
            else -> {
                return null
            }
        }
        // Both branches write showReadStatus and readText into the same info object, so a reused
        // accessory value is changed in place; an existing decoration is kept and only its value
        // replaced.
        if (decoration == null) {
            return ChatListDataDecoration(
                ChatListDataWrapper.ReadStatusKey,
                readStatusInfo.also {
                    it.showReadStatus = showReadStatus
                    it.readText = readText
                })
        } else {
            return decoration.also {
                it.value = readStatusInfo.also { dt ->
                    dt.showReadStatus = showReadStatus
                    dt.readText = readText
                }
            }
        }
    }
}
