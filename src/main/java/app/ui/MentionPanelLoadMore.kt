/*
 * Loads one page of mention search results for the panel's keyword and resumes the paging
 * continuation with it. With no keyword, the panel's own mention list is merged in and selected
 * mentions move to the front. Items already in previousMentions are dropped before UI items are
 * built. A null result resumes with an error; otherwise a success carries the next cursor only
 * while more data exists.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 加载更多
 */
internal class MentionPanelLoadMore(
    private val cursor: Long,
    private val inputMentionPanel: InputMentionPanelComponent,
    private val continuation: Continuation<ApiResult<Long>>
) {
    suspend operator fun invoke() {
        logger.log("InputMentionPanelComponent", "onLoadMore: cursor = ${cursor}")
        (inputMentionPanel.requestSearchResult(inputMentionPanel.keyword, cursor)).let {
            val newMentions = it.first
            val hasMoreData = it.second
            val error = it.third

            var newList: List<MentionDataItem>? = newMentions

            if (inputMentionPanel.keyword.isNullOrEmpty()) {
                // 把自己加到原有的逻辑
                newList = newMentions
                    ?.toMutableList()
                    ?.apply {
                        // TODO: 需要优化MentionDataItem的这种特殊逻辑的判断
                        // 如果新列表的最后一个是自己的话，就把mentionList插到下标1，否则，放到最前面
                        if (lastOrNull()?.relationType == "MySelf") {
                            // Example: new items [A, B, Me] become [A, L1, L2, B, Me] when the
                            // panel list is [L1, L2].
                            addAll(
                                index = 1,
                                inputMentionPanel.mentionList
                            )
                        } else {
                            addAll(
                                index = 0,
                                inputMentionPanel.mentionList
                            )
                        }
                    }
                    ?.toList()
                // 如果有选中的item，就置顶
                if (inputMentionPanel.selectedMention != null) {
                    newList = newList?.toMutableList()?.apply {
                        // 执行稳定排序
                        val comparator = compareByDescending<MentionDataItem> {
                            it.isMySelectMention
                        }.thenBy {
                            indexOfFirst { first ->
                                first.isMySelectMention
                            }
                        }
                        sortWith(comparator)
                    }
                }
            }
            // Only a null request result reaches here, since the merge keeps a non-null list
            // non-null.
            if (newList == null) {
                continuation.resume(ApiResult.Error(Exception("request return null")))
                return
            }

            // Indices come from the merged list before filtering, so kept items can have gaps,
            // e.g. 0, 2.
            val mentions = newList.mapIndexed { index, mentionDataItem ->
                if (inputMentionPanel.previousMentions.contains(mentionDataItem)) {
                    return@mapIndexed null
                }
                inputMentionPanel.createUiItem(mentionDataItem, index)
            }.filterNotNull()


            logger.log("InputMentionPanelComponent", "load more finish: hasMore = $hasMoreData, data size = ${mentions.size}")
            // E.g. cursor 3 yields nextPage 4.
            if (hasMoreData) {
                continuation.resume(
                    ApiResult.Success(
                        data = mentions,
                        nextPage = cursor + 1
                    )
                )
            } else {
                continuation.resume(
                    ApiResult.Success(
                        data = mentions
                    )
                )
            }
        }
    }
}
