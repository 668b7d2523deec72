/*
 * Builds the extra request parameters and the source type for the follower and following lists,
 * and merges a fetched page into the list state. extraParams writes entries only for the following
 * list, each gated by settings. updateList reads the current state first to choose between refresh
 * and append, then writes the merged list back.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.profile.model.FollowingItemList

object FollowingListConfig {

    @JvmStatic
    fun extraParams(isFollowing: Boolean): String =
        n().also { json ->
            if ((SettingHolderK.value.value.toInt() and 4) != 0 && isFollowing) {
                json.LJJIFFI(1, "reverseFollowingListSort")
            }

            if (FollowingUiSettings.isEnabled() && isFollowing) {
                n().also { newPostsTag ->
                    newPostsTag.LJJI(true, "enable")
                    newPostsTag.LJJIFFI(FollowingUiSettings.dismissType.value, "dismiss_type")
                    newPostsTag.LJJI(
                        FollowingUiSettings.cachedFlagThree.value,
                        "pin_unread"
                    )
                    newPostsTag.LJJIFFI(FollowingUiSettings.cachedFlagFour.value, "topn")
                    // The nested tag object is passed in its string form.
                    json.LJJII("following_list_new_post_tag_exp", newPostsTag.toString())
                }
            }
        }.toString()

    @JvmStatic
    fun sourceType(isFollowing: Boolean): Int {
        // Only the follower list (isFollowing false) with sort setting 2 or 3 uses MAF_TOP;
        // setting 2 on the following list still yields CREATE_TIME.
        return if (!isFollowing && ArrayUtils.listOf(2, 3)
                .contains(FollowingSortSetting.value.value)
        ) {
            SourceTypeEnum.SOURCE_TYPE_BY_MAF_TOP.value
        } else {
            SourceTypeEnum.SOURCE_TYPE_BY_CREATE_TIME.value
        }
    }

    @JvmStatic
    fun updateList(ref: FollowingListRef, list: FollowingItemList) {
        // Filled in by withState and read by setState
        var isRefresh = false
        var fetchStatusParams: String? = ""
        ref.withState { state ->
            if (state.listState !is Success) {
                isRefresh = true
            } else {
                // On append, the saved extraParams are reused without the reverseFollowingListSort
                // entry; a null extraParams gives null here, which setState replaces with the
                // state's extraParams, while a refresh keeps the empty string.
                fetchStatusParams = state.extraParams?.let { extraParams ->
                    if (!extraParams.contains("reverseFollowingListSort")) return@let extraParams
                    // Five patterns result, the four literals plus one joined string, and they are
                    // removed in order, so the forms with commas go before the bare one.
                    val removePatterns = mutableListOf<String>().apply {
                        // Remove reverse following list sort parameter
                        add(",\"reverseFollowingListSort\": 1,")
                        add("\n\"reverseFollowingListSort\":1,")
                        add("\"reverseFollowingListSort\":1,")
                        add("\"reverseFollowingListSort\":1")
                    }.let { patterns ->
                        patterns.plus(patterns.joinToString(",") { "\"reverseFollowingListSort\":1,$it" })
                    }
                    removePatterns.fold(extraParams) { acc, pattern ->
                        acc.replace(pattern, "")
                    }
                }
            }
        }

        ref.setState {
            val newListData = if (isRefresh) {
                list.list
            } else {
                listData.toMutableList().apply { addAll(list.list) }
            }

            copy(
                listState = when {
                    // An empty merged list fails; a refresh page under 10 items or an empty
                    // appended page ends paging. A refresh of 7 items gives Success(false) and
                    // hasMore false, while appending 4 items gives Success(true) but hasMore
                    // false.
                    newListData.isEmpty() -> Fail(RuntimeException())
                    (if (isRefresh) list.list.size < 10 else list.list.isEmpty()) -> Success(false)
                    else -> Success(true)
                },
                totalCount = list.total,
                listData = newListData,
                hasMore = list.list.size >= 10,
                fetchStatusParams = fetchStatusParams ?: extraParams
            )
        }
    }
}
