/*
 * Fetches one inbox page for three conversation sources in a single request and turns each
 * returned section into a typed list. The API client is created lazily on first use and shared by
 * later calls. The request is wrapped so that any thrown error yields null instead of propagating.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.ConversationInfoList

object ConversationInfoFetcher {

    /**
     * Creation happens on the first read of value, inside the wrapped block, so an error while
     * creating the client also ends in null.
     */
    val conversationApi = lazy { ConversationApi.create() }

    /**
     * Loads the creator, buyer and shop platform conversation lists.
     * Returns an empty list when all three are empty and null when the request fails.
     */
    suspend fun fetchConversationInfoLists(cursor: SellerMessageCursor,
                                           creatorInboxPageCount: Int,
                                           consumerInboxPageCount: Int,
                                           platformInboxPageCount: Int): List<ConversationInfoList>? {
        return kotlin.runCatching {
            val response = conversationApi.value
                .fetchConversationInbox(
                    cursor.creatorCursor,
                    creatorInboxPageCount,
                    cursor.buyerCursor,
                    consumerInboxPageCount,
                    cursor.shopCursor,
                    platformInboxPageCount,
                    1,
                    2,
                )
            if (response.creatorData?.conversationCoreInfos.isNullOrEmpty() &&
                response.buyerData?.conversationCoreInfos.isNullOrEmpty() &&
                response.shopPlatformData?.conversationCoreInfos.isNullOrEmpty()
            ) {

                return@runCatching emptyList<ConversationInfoList>()
            }
            // Null sections are dropped, but a present section with an empty list is kept when
            // another section has data. For example, creator with items, buyer null and shop empty
            // gives two lists: creator tagged 4, then shop tagged 6.
            return@runCatching listOfNotNull(
                response.creatorData
                    ?.run {
                        ConversationInfoList.withType(this@run, 4)
                    },
                response.buyerData
                    ?.run {
                        ConversationInfoList.withType(this@run, 1)
                    },
                response.shopPlatformData
                    ?.run {
                        ConversationInfoList.withType(this@run, 6)
                    },
            )
        }
            .getOrNull()
    }
}
