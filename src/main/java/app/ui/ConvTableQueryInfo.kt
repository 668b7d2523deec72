/*
 * Describes a query over the conversation_list table. The constructor arguments hold the filters,
 * and the overridden properties turn them into SQL fragments for the select columns, the ordering
 * and the where clause. The hint getter rebuilds its clause from the fields on every read, joining
 * each active filter with " and ", so a copy with changed fields yields a new clause and no other
 * state is kept.
 */
package app.ui

/**
 * Defaults mean no filter. A value of -1 leaves the Long bounds and maxConvId unused, and null
 * skips conversationType and inboxType. The ALL read flag and the ALL request filter with a null
 * data source add nothing, so a default instance gives an empty hint.
 */
data class ConvTableQueryInfo(
    val readFlag: ReadFlag = ReadFlag.ALL,
    val conversationType: Int? = null,
    val minOrder: Long = -1,
    val maxOrder: Long = -1,
    val orderList: List<ConversationOrder2>? = null,
    val filterEmpty: Boolean = false,
    val type: MessageRequestFilter = MessageRequestFilter.ALL,
    val messageRequestType: MessageRequestDataSource? = null,
    val maxConvId: Long = -1,
    val inboxType: Int? = null,
) : ChatInfoDefaults() {
    override val title: String
        get() = ""

    /**
     * A null or empty order list gives an empty string. Otherwise each entry is rendered by
     * OrderToStringTransformer and joined with joinToString's default ", " separator.
     */
    override val orderClause: String
        get() = orderList?.takeIf { it.isNotEmpty() }?.let { list ->
            list.joinToString(transform = OrderToStringTransformer())
        }.orEmpty()

    /**
     * sql select string
     */
    override val columns: String
        get() = "conversation_list.*"

    /**
     * sql where clause built from the filters
     */
    override val hint: String
        get() {
            // Starts empty and grows by one fragment per active filter. Each later block adds "
            // and " only when something is already present, so the result never starts with a
            // connector and is empty when no filter applies.
            var searchClause = ""
            when (type) {
                MessageRequestFilter.ALL -> {
                    when (messageRequestType) {
                        MessageRequestDataSource.ALL_STRANGER -> Unit // all strangers
                        MessageRequestDataSource.STRANGER_NOT_RISKY -> searchClause = "$searchClause${ConversationTableColumn.COLUMN_RISKY.key} = 0"
                        // The brackets are needed because of the inner or. Without them, filters
                        // appended later with and would bind only to the risky = 1 branch.
                        MessageRequestDataSource.ALL_RISKY -> searchClause =
                            "$searchClause(" +
                                "${ConversationTableColumn.COLUMN_STRANGER.key} = 0 and ${ConversationTableColumn.COLUMN_RISKY.key} = 0" +
                                " or " +
                                "${ConversationTableColumn.COLUMN_RISKY.key} = 1" +
                                ")"

                        null -> Unit
                    }
                }

                MessageRequestFilter.NONE_MESSAGE_REQUEST -> searchClause = "$searchClause${ConversationTableColumn.COLUMN_STRANGER.key} = 0"
                MessageRequestFilter.ONLY_MESSAGE_REQUEST -> {
                    searchClause = when (messageRequestType) {
                        MessageRequestDataSource.ALL_STRANGER -> searchClause + "${ConversationTableColumn.COLUMN_STRANGER.key} = 1"
                        MessageRequestDataSource.STRANGER_NOT_RISKY -> searchClause + "${ConversationTableColumn.COLUMN_STRANGER.key} = 1 and ${ConversationTableColumn.COLUMN_RISKY.key} = 0"
                        MessageRequestDataSource.ALL_RISKY -> searchClause + "${ConversationTableColumn.COLUMN_RISKY.key} = 1"
                        // Under ONLY_MESSAGE_REQUEST, a null data source still narrows the result
                        // to rows that are stranger or risky. Under ALL, a null data source adds
                        // nothing.
                        null -> searchClause +
                            "(" +
                            "${ConversationTableColumn.COLUMN_STRANGER.key} = 1" +
                            " or " +
                            "${ConversationTableColumn.COLUMN_RISKY.key} = 1" +
                            ")"
                    }
                }
            }

            if (readFlag == ReadFlag.UNREAD) {
                if (searchClause.isNotEmpty()) {
                    searchClause += " and "
                }
                searchClause += "${ConversationTableColumn.COLUMN_UNREAD_COUNT.key} > 0"
            } else if (readFlag == ReadFlag.READ) {
                if (searchClause.isNotEmpty()) {
                    searchClause += " and "
                }
                searchClause += "${ConversationTableColumn.COLUMN_UNREAD_COUNT.key} = 0"
            }

            // A conversationType that matches no ImConversationType value is ignored rather than
            // added to the clause.
            if (conversationType != null && conversationType in ImConversationType.values().map { it.value }) {
                if (searchClause.isNotEmpty()) {
                    searchClause += " and "
                }
                searchClause += "${ConversationTableColumn.COLUMN_CONVERSATION_TYPE.key} = $conversationType"
            }

            if (inboxType != null) {
                if (searchClause.isNotEmpty()) {
                    searchClause += " and "
                }
                searchClause += "${ConversationTableColumn.COLUMN_INBOX.key} = $inboxType"
            }

            // Either bound on its own turns on the range. Example: minOrder 100 with maxOrder -1
            // gives between 100 and Long.MAX_VALUE, 100 and 100 give = 100, and minOrder -1 with
            // maxOrder 50 keeps -1 as the low bound. The column is the sort order when
            // messageRequestType is null and the update time otherwise.
            if (minOrder != -1L || maxOrder != -1L) {
                if (searchClause.isNotEmpty()) {
                    searchClause += " and "
                }
                searchClause += when (messageRequestType) {
                    null -> if (minOrder == maxOrder) {
                        "${ConversationTableColumn.COLUMN_SORT_ORDER.key} = $minOrder"
                    } else {
                        "${ConversationTableColumn.COLUMN_SORT_ORDER.key} between $minOrder and ${if (maxOrder == -1L) Long.MAX_VALUE else maxOrder}"
                    }

                    else -> if (minOrder == maxOrder) {
                        "${ConversationTableColumn.COLUMN_UPDATE_TIME.key} = $minOrder"
                    } else {
                        "${ConversationTableColumn.COLUMN_UPDATE_TIME.key} between $minOrder and ${if (maxOrder == -1L) Long.MAX_VALUE else maxOrder}"
                    }
                }
            }

            if (maxConvId != -1L) {
                if (searchClause.isNotEmpty()) {
                    searchClause += " and "
                }
                // This is a strict upper bound, so the row whose short id equals maxConvId is
                // excluded.
                searchClause += "${ConversationTableColumn.COLUMN_SHORT_ID.key} < $maxConvId"
            }

            if (filterEmpty) {
                if (searchClause.isNotEmpty()) {
                    searchClause += " and "
                }
                searchClause += "${ConversationTableColumn.COLUMN_LAST_MSG_UUID.key} <> ''"
            }
            // Example: type NONE_MESSAGE_REQUEST, readFlag UNREAD and filterEmpty true give
            // stranger = 0 and unread count > 0 and last message uuid <> '', in that order.
            return searchClause
        }
}
