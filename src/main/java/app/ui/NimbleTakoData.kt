/*
 * State for two async loads, load-more and batch details; each starts as Uninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.LoadMoreResponse

data class TakoNimbleDate(
    val loadMoreAwemes: AsyncState<LoadMoreResponse> = Uninitialized,
    val awemes: AsyncState<BatchDetailList> = Uninitialized,
) : ViewState
