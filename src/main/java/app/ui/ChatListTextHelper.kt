/*
 * Supplies text for chat-list rows: a context that prefers the current activity, business-inbox
 * label chips for a conversation, and relative seen-time strings. getNoticeItems first tries
 * labels from the pay service when ReconcreteOptHolder is 1, otherwise builds them locally for the
 * business inbox, then trims them to two labels or one. formatSeenTime buckets today's times by
 * minutes and hours, then handles yesterday, the previous six days and older.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature
import com.ss.android.ugc.aweme.im.saas.host.api.im.inbox.IIMInboxService
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.tiktok.lite.R

class ChatListTextHelper {

  companion object {

    val instance =
      lazy { ChatListTextHelper() }

    fun currentContext(): Context {
      // Falls back to appContext when no activity is current.
      return OfflineChecker.instance.currentActivity ?: appContext
    }

    fun getNoticeItems(
      conversation: ImConversation?,
      pageContext: ChatPageContext?
    ): List<ChatLabelItem>? {
      // A null conversation yields an empty list rather than null.
      if (conversation == null) {
        return emptyList()
      }

      // When this option is 1, a non-empty label list from the pay service is returned as is,
      // skipping the trimming below; an empty or null result falls through to local labels.
      if (ReconcreteOptHolder.value == 1) {
        val inboxSide = pluggableSpi(IIMInboxService::class.java)?.inboxType ?: InboxType.PERSONAL_INBOX
        // The tab name is used only for ConversationPageKey contexts; otherwise, or with no filter
        // tab, it is an empty string.
        val conversationPageKey = if (pageContext is ConversationPageKey) {
          pageContext.filterTab?.serializedName ?: ""
        } else {
          ""
        }

        val localData = IMBusinessChatLabelMetaData(
          inboxType = inboxSide,
          tab = conversationPageKey,
          conversationTags = conversation.conversationTags ?: setOf(),
          ext = conversation.coreInfo?.ext ?: mapOf()
        )

        BusinessChatServiceHolder.currentService?.payService?.getChatLabels(localData)?.apply {
          if (isNotEmpty()) {
            return this
          }
        }
      }

      // Local labels are built only for the business inbox, in the fixed order ad, lead, service+,
      // filtered_msg, which decides which ones survive trimming.
      val enable = NoticeFeature.feature?.inboxType == InboxType.BUSINESS_INBOX
      return (if (enable) {
        mutableListOf<ChatLabelItem>().also {
          if (ConversationUtils.isAdConversation(conversation)) {
            it.add(ChatLabelItem(getStringOrEmpty(R.string.qhe), "ad", 0, ChatLabelStyle.config))
          }
          if (conversation.conversationTags.contains(ConversationTag.LEAD.value)) {
            it.add(ChatLabelItem(getStringOrEmpty(R.string.qhg), "lead", 0, ChatLabelStyle.config))
          }

          BusinessChatServiceHolder.currentService?.menuService?.matches(conversation)?.takeIf { m -> m }?.also { _ ->
            it.add(ChatLabelItem(getStringOrEmpty(R.string.xa9), "service+", 0, ChatLabelStyle.config))
          }

          val inboxTabType = if (pageContext is ConversationPageKey) pageContext.filterTab else null
          // The filtered label needs both the spam tab and the FILTERED_MSG tag; a null tag set
          // counts as absent.
          if (inboxTabType == FilterTabType.SPAM && conversation.conversationTags?.contains(ConversationTag.FILTERED_MSG.value) == true) {
            it.add(ChatLabelItem(getStringOrEmpty(R.string.qj9), "filtered_msg", 0, ChatLabelStyle.config))
          }
        }
      } else {
        emptyList()
      }).run {
        // With split enabled and two or more labels, the first two are kept, so ad, lead and
        // service+ become ad and lead. Otherwise the list is cut to its first item, and the method
        // returns null when getFirstOrNull returns null.
        if (size > 1 && NoticeFeature.feature?.isSplitEnabled == true) {
          val result = mutableListOf<ChatLabelItem>()

          CollectionUtils.getItemAt(0, this)?.apply {
            result.add(this)
          }

          CollectionUtils.getItemAt(1, this)?.apply {
            result.add(this)
          }

          result
        } else {
          CollectionUtils.getFirstOrNull(this)?.run {
            listOf(this)
          }
        }
      }
    }

    fun formatSeenTime(now: Long, time: Long): String {
      val diff = now - time
      // A time in the future returns an empty string.
      if (diff < 0) {
        return ""
      }
      return if (ChatTimeUtils.isToday(time)) {
        val context = currentContext()
        // Buckets are under one minute, whole minutes, whole hours below seven hours, then up to a
        // day; for example, diff 3599999 gives minute 59 and diff 3600000 gives hour 1.
        when {
          diff in 0L until 60000L -> context.getString(R.string.eqo)
          diff in 60000L until 3600000L -> {
            val minute = (diff / 60000L).toInt()
            context.getString(R.string.eqp, minute)
          }
          diff in 3600000L until 25200000L -> {
            val hour = (diff / 3600000L).toInt()
            context.getString(R.string.eqn, hour)
          }
          diff in 25200000L until 86400000L -> context.getString(R.string.eqq)
          else -> context.getString(R.string.eql)
        }
      } else {
        // 不是今天的情况
        val oneDayMillis = ChatTimeUtils.daysMillis(1)
        val yesterdayTimeInfo = ChatTimeUtils.getTimeInfo()
        // shift today's bounds back by one day
        yesterdayTimeInfo.startTime -= oneDayMillis
        yesterdayTimeInfo.endTime -= oneDayMillis
        val yesterdayStartMillis = yesterdayTimeInfo.startTime
        val yesterdayEndMillis = yesterdayTimeInfo.endTime

        // Yesterday's window is checked first. The second range runs from six days before today's
        // start up to yesterday's start, and its day count is today's end bound minus time,
        // truncated to whole days. Anything older falls to eql.
        when {
          time in yesterdayStartMillis until yesterdayEndMillis -> currentContext().getString(R.string.eqr)
          time in ChatTimeUtils.getTimeInfo().startTime - ChatTimeUtils.daysMillis(6) until yesterdayStartMillis -> currentContext().getString(
              R.string.eqm,
              ((ChatTimeUtils.getTimeInfo().endTime - time) / 86400000L).toInt())
          else -> currentContext().getString(R.string.eql)
        }
      }
    }

  }
}
