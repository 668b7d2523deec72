package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.SellerMessageListViewModel

/**
 * Loads the conversation lists with the snapshot's page sizes when one is given,
 * otherwise loads the messages for the latest cursor.
 */
suspend fun conversationInfoListAsyncTask(
    cursorRequestSnapshot: RefreshLimitConfig?,
    viewModel: SellerMessageListViewModel,
    latestCursor: SellerMessageCursor): Any? {
    Trace.beginSection("SellerMessageListViewModel@16a7.onRefresh\$2\$conversationInfoListAsync\$1")
    cursorRequestSnapshot ?.let {
        // Clearing the snapshot first means its page sizes apply to this one refresh only.
        viewModel.cursorRequestSnapshot = null
        return ConversationInfoFetcher.fetchConversationInfoLists(
            cursor = latestCursor,
            creatorInboxPageCount = it.creatorLimit,
            consumerInboxPageCount = it.buyerLimit,
            platformInboxPageCount = it.shopLimit
        ).also {
            Trace.endSection()
        }
    }?:
    return SellerMessageCursorFetcher.fetchMessages(latestCursor)
        .also {
            Trace.endSection()
        }
}
