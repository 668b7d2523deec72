/*
 * Loads the word list for an index, reusing the operator's cached result unless resetList is set
 * or nothing is cached, then publishes an empty-error state or a result state.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.viewmodel.BulletinWordViewModel

private suspend fun BulletinWordViewModel.fetchWordList(
    index: Int,
    resetList: Boolean
) {
    TraceLogger.begin("BulletinWordViewModel@8d12.fetchWordList\$2")
    val operator = this.mOperatorHolder.value.operator as BulletinBoardWordOperator
    var boardWordListResult = operator.getCachedWordList(index)
    if(resetList || boardWordListResult == null) {
        // With resetList set and a cached nextOffset of 20, the fetch starts at 20; otherwise it
        // starts at 0.
        val cursor = if(resetList) boardWordListResult?.nextOffset ?: 0 else 0
        boardWordListResult = (this.mOperatorHolder.value.operator as BulletinBoardWordOperator)
            .fetchWordList(index, cursor)
    }
    // A result for an index that is no longer the last requested one changes no state.
    if(index == mLastRequestedIndex) {
        if(boardWordListResult == null || boardWordListResult.items.isEmpty()) {
            setState(EmptyBoardItemsErrorMapper())
        } else {
            setState(
                BoardItemsResultMapper(
                    result = boardWordListResult,
                    isRefresh = resetList
                )
            )
        }
    }
    TraceLogger.end("BulletinWordViewModel@8d12.fetchWordList\$2")
}
