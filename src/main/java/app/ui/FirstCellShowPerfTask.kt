/*
 * Builds one "im_message_request_page_perf" event describing how the message request page reached
 * its first visible cell. It reads the current user's tags from the local contact store and sums
 * unread counts over every aggregation of the given data source. Pairs of ChatTraceRecorder
 * timestamps become durations. Trace values are read as they stand when this runs, so marks
 * recorded later are not included.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

suspend fun mobMessageRequestPerfOfFirstCellShow(dataSource: MessageRequestDataSource, eventSender: EventSender, num: Int, unreadCountProvider: () -> Int) {
    val user = ContactServices.get().getUserService().fetchLocalUser((ServiceLocator.instance.getAccountService() as AccountService).getCurUserId() ?: "", null)
    val userTags = (user as IMUser?)?.getImUserBizInfo()?.getUserB2CAccountInfo()?.getUserTags() ?: ""
    val it = ContactRepository.getInstance().getAggregations(dataSource).iterator()
    var unreadSum = 0L
    while (it.hasNext()) {
        unreadSum += it.next().unreadCount
    }
    val map = LinkedHashMap<String, String>()
    map["num"] = num.toString()
    val timestamps = ChatTraceRecorder.timestamps
    // A missing end mark gives "0", but a missing start mark reports the raw end timestamp; for
    // example, an end of 1500 with no start gives "1500".
    map["duration"] = (timestamps["first_cell_show"]?.minus(timestamps["click_start_page"] ?: 0L) ?: 0L).toString()
    map["on_view_create_duration"] = (timestamps["oncreate_view_end"]?.minus(timestamps["oncreate_view_start"] ?: 0L) ?: 0L).toString()
    map["on_assemble_create_duration"] = (timestamps["assemble_end"]?.minus(timestamps["assemble_start"] ?: 0L) ?: 0L).toString()
    map["fetch_data_duration"] = (timestamps["fetch_data_end"]?.minus(timestamps["fetch_data_start"] ?: 0L) ?: 0L).toString()
    // Measured from fetch_data_start, since there is no separate start mark for the database read.
    map["fetch_data_from_db_duration"] = (timestamps["fetch_data_from_db_end"]?.minus(timestamps["fetch_data_start"] ?: 0L) ?: 0L).toString()
    map["is_creator_inbox"] = if (InboxSettings.settings.isCreatorInbox()) "1" else "0"
    // Is "1" only when the last traced source was the reuse batch update.
    map["is_preload"] = (if (ChatTraceRecorder.currentTraceTag != "MessageRequestListDataSource:batch_update_reuse") "0" else "1")
    map["request_total_count"] = ChatTraceRecorder.requestTotalCount.toString()
    // The account_type key is absent unless the tags pass isValidId.
    if (ConversationIdUtils.isValidId(userTags)) {
        map["account_type"] = userTags
    }
    map["cur_page_unread_cnt"] = unreadCountProvider.invoke().toString()
    map["unread_cnt"] = unreadSum.toString()
    eventSender.sendEvent("im_message_request_page_perf", map)
}
