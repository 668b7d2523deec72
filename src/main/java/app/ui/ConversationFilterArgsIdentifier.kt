/*
 * Pairs a filter tab type with a set of filter options. As a data class, two instances are equal
 * when both the tab and the option set match, and set equality ignores order. The companion holds
 * fixed tab and option sets.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

data class ConversationFilterArgsIdentifier(
    val tabType: FilterTabType,
    val filterOptions: Set<FilterOption2>,
) {
    companion object {
        /**
         * Lists the same eight categories as FILTER_TABS_ALL, expressed as options instead of tab
         * types, so the two sets mirror each other.
         */
        val FILTER_OPTIONS_ALL = setOf(
            FilterOption2.FOLLOWING,
            FilterOption2.BUSINESS,
            FilterOption2.CREATOR,
            FilterOption2.SUBSCRIBER,
            FilterOption2.HIGH_LEVEL_MEMBER,
            FilterOption2.LONG_TIME_FOLLOWER,
            FilterOption2.ONE_WAY_FOLLOWER,
            FilterOption2.WITH_MUTUAL_FRIEND
        )

        val FILTER_TABS_ALL = setOf(
            FilterTabType.FOLLOWING,
            FilterTabType.BUSINESS,
            FilterTabType.CREATOR,
            FilterTabType.SUBSCRIBER,
            FilterTabType.HIGH_LEVEL_MEMBER,
            FilterTabType.LONG_TIME_FOLLOWER,
            FilterTabType.ONE_WAY_FOLLOWER,
            FilterTabType.WITH_MUTUAL_FRIEND,
        )

        /**
         * A four-member subset of FILTER_OPTIONS_ALL.
         */
        val FILTER_OPTIONS_BUSINESS = setOf(
            FilterOption2.BUSINESS,
            FilterOption2.LONG_TIME_FOLLOWER,
            FilterOption2.HIGH_LEVEL_MEMBER,
            FilterOption2.WITH_MUTUAL_FRIEND,
        )

        // 只保留未读
        val FILTER_TABS_UNREAD = setOf(FilterTabType.UNREAD)

        // 只保留未读
        val FILTER_OPTIONS_UNREAD = setOf(FilterOption2.UNREAD)

    }
}
