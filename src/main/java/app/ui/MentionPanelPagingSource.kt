/*
 * Supplies pages of mention UI items to the panel's list. When paging is enabled and the panel
 * already holds mentions, a refresh filters that list by keyword locally, moves a selected mention
 * to the top, puts the header first and resumes at once. Otherwise, both refresh and later pages
 * launch MentionPanelLoadMore on the panel's lifecycle scope, which resumes the continuation.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

class MentionPanelPagingSource(
    config: ListConfig3,
    private val inputMentionPanel: InputMentionPanelComponent
) : BasePageSource<Long>(config) {
    override fun onRefresh(continuation: Continuation<ApiResult<Long>>) {
        // 如果mentionList不是空的，并且又支持分页加载数据，就直接按关键字筛选mentionList
        if (inputMentionPanel.isPagingEnabled && inputMentionPanel.mentionList.isEmpty().not()) {
            val currentList = inputMentionPanel.mentionList
                .mapIndexed { index, mentionDataItem ->
                    inputMentionPanel.createUiItem(mentionDataItem, index)
                }.filter {
                    // An item stays when its name or uniqueId contains the keyword; null fields
                    // never match.
                    it.mentionDataItem.name?.contains(inputMentionPanel.keyword) == true || it.mentionDataItem.uniqueId?.contains(
                        inputMentionPanel.keyword
                    ) == true
                }.toMutableList()
                .also { newList ->
                    val selectMention = inputMentionPanel.selectedMention
                    if (selectMention != null) {
                        // 执行稳定排序
                        val myselfComparable =
                            Comparator.comparingInt<MentionUiItem> {
                                newList.indexOfFirst { item -> item.isMySelectMention }
                            }
                        // False sorts before true, so selected items lead. The second key is one
                        // index for the whole list, so the stable sort otherwise keeps the order.
                        val comparator =
                            Comparator.comparing<MentionUiItem, Boolean> { !it.isMySelectMention }
                                .thenComparing(myselfComparable)
                        newList.sortWith(comparator)
                    }
                }

            val headerItem = inputMentionPanel.headerItem
            val finalList = currentList.toMutableList().apply {
                // The header precedes even a pinned selection.
                add(0, headerItem)
            }
            continuation.resume(
                ApiResult.Success(
                    data = finalList
                )
            )
        } else {
            loadMore(0, continuation)
        }
    }

    fun loadMore(cursor: Long, continuation: Continuation<ApiResult<Long>>) {
        // Uses the default dispatcher and the panel's exception handler; cancellation is passed on
        // only for a cancellable continuation.
        val job = inputMentionPanel.lifecycleScope.launch(
            Dispatchers2.defaultDispatcher + inputMentionPanel.exceptionHandler
        ) {
            MentionPanelLoadMore(
                cursor,
                inputMentionPanel,
                continuation
            )()
        }
        // 分页请求被取消时，同时取消加载任务
        (continuation as? CancellableContinuation<*>)?.invokeOnCancellation { job.cancel() }
    }

    override fun onLoadMore(continuation: Continuation<ApiResult<Long>>, cursor: Long) {
        loadMore(cursor, continuation)
    }
}
