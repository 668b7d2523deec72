/*
 * Shares ranking and keyword submission among message-search engines. Subclasses pass in the
 * conversation store, business-info service, event tracer and start callback, and add their own
 * result merging. sortResults consults the store to rank flagged groups. submitKeyword calls the
 * start callback, logs to the tracer and queries a search API that is only created on first use.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService

abstract class BaseSearchEngine(
    protected val conversationStore: ConversationStore,
    protected val bizInfo: AbsConversationInfoService,
    protected val perfTracer: BatchedListDispatcher,
    protected val onStart: () -> Unit
) : SearchResultFilter {
    private val searchApi by lazy {
        Client.getClient()
            .create(SearchRequestApi::class.java)
    }

    /**
     * Keys mix Int and Long values, so the small keys 11 to 100 sort before every key of 10^11 and
     * above. IMSearchFriendMoreCommonItem, at 2×10^12, sorts after everything else. For example, a
     * content header (90) comes before a friend header (10^11).
     */
    override suspend fun sortResults(results: List<Any?>): List<Any?> {
        // Ascending sort, so smaller keys come first and each header leads its items. The sort is
        // stable for ties. Long literals such as 7_0_0_0_0_0_0_0_0_0_0_0 equal 7×10^11.
        return results.sortedBy {
            when (it) {
                is IMSearchFriendHeaderCommonItem -> 1_0_0_0_0_0_0_0_0_0_0_0
                is IMSearchFriendUserCommonItem -> {
                    // Friend users rank by relation: followed users at 2×10^11, see-her-less at
                    // 3×10^11 and every other relation at 4×10^11. The see-her-less key ties with
                    // the conversation header, so input order decides between them.
                    when (it.searchCommonItemData.userItemData.relationType) {
                        IMRelationTypes.FOLLOW -> {
                            2_0_0_0_0_0_0_0_0_0_0_0
                        }

                        IMRelationTypes.SEE_HER_LESS -> {
                            3_0_0_0_0_0_0_0_0_0_0_0
                        }

                        else -> {
                            4_0_0_0_0_0_0_0_0_0_0_0
                        }
                    }
                }

                is IMSearchFriendMoreCommonItem -> 2_0_0_0_0_0_0_0_0_0_0_0_0
                is IMSearchConversationHeaderCommonItem -> 3_0_0_0_0_0_0_0_0_0_0_0
                is IMSearchGroupFlagCommonItem -> {
                    when (it.baseData) {
                        is ConversationSearchItem -> {
                            val conversation = (it.baseData as ConversationSearchItem).conversation
                            // Groups rank by flag: high-quality at 5×10^11, premium at 6×10^11,
                            // and normal and unknown flags both at 7×10^11. Contact items follow
                            // at 8×10^11 and any other data at 9×10^11.
                            when (conversationStore.getConversationFlag(conversation)) {
                                GROUP_FLAG_NORMAL -> {
                                    7_0_0_0_0_0_0_0_0_0_0_0
                                }
                                GROUP_FLAG_HIGH_QUALITY -> {
                                    5_0_0_0_0_0_0_0_0_0_0_0
                                }
                                GROUP_FLAG_PREMIUM_B2B -> {
                                    6_0_0_0_0_0_0_0_0_0_0_0
                                }
                                else ->{
                                    7_0_0_0_0_0_0_0_0_0_0_0
                                }
                            }
                        }
                        is ContactSearchItem -> {
                            8_0_0_0_0_0_0_0_0_0_0_0
                        }
                        else -> 9_0_0_0_0_0_0_0_0_0_0_0
                    }
                }
                is IMSearchContentHeaderCommonItem -> 90
                is IMSearchConversationUserCommonItem -> {
                    // Key is 10 × (position of the id in the entrance keyword) + 11. For example,
                    // position 0 gives 11 and position 4 gives 51, which comes after the 50 of
                    // IMSearchMoreConversationCommonItem. An id that is not found gets 21.
                    val keyword =FlagUtil.checkFlag<String>(it.searchCommonItemData.entranceKeyword)
                    // Without the contains check, indexOf would return -1 and give a key of 1;
                    // only the first occurrence of the id counts.
                    if(keyword!=null&& keyword.contains(it.id)){
                        keyword.indexOf(it.id).times(10)+11
                    }else{
                        21
                    }
                }

                is IMSearchConversationGroupCommonItem -> {
                    // Same scheme with offset 12, so a group sorts just after a user found at
                    // the same position.
                    val keyword = FlagUtil.checkFlag<String>(it.searchCommonItemData.entranceKeyword)
                    if(keyword!=null&& keyword.contains(it.id)){
                        keyword.indexOf(it.id).times(10)+12
                    }else{
                        22
                    }                }

                is IMSearchMoreConversationCommonItem -> {
                    50
                }

                else -> {
                    100
                }
            }.toFloat()
        }
    }

    suspend fun submitKeyword(
        keyword: String,
        targetId: String?,
        conversationId: String?
    ): SearchResponse<IMNewSearchCommonItem>? {
        // The start callback runs before the empty check, so it fires even when no request is
        // sent.
        onStart()
        if (keyword.isEmpty()) {
            // An empty keyword gets an empty, timestamped response with no network call.
            return SearchResponse(
                0,
                System.currentTimeMillis(),
                "",
                emptyList()
            )
        }
        // Wraps the keyword in double quotes with a trailing asterisk, so hi becomes "hi*"; the
        // raw keyword is sent alongside it.
        val realKeyword = "\"$keyword*\""
        perfTracer.addEvent(
            "submitKeyword keyword $keyword realKeyword $realKeyword $targetId groupId $conversationId"
        )
        val start = System.currentTimeMillis()
        // Requests the message search type with the fixed list of 3, scoped to targetId and
        // conversationId, with the current user's account type as an extra.
        val response = searchApi.search(
            realKeyword,
            keyword,
            listOf(3),
            SearchType.MESSAGES.value,
            targetId,
            mapOf(
                "account_type" to IIMBusinessChatService.get()
                    .getOrderService()
                    .accountTypeFor(currentUserId())
            ),
            conversationId,
            null
        )
        perfTracer.addEvent("time cost ${System.currentTimeMillis() - start}")
        return response
    }
}
