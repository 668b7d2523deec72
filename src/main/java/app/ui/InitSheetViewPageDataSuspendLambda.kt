/*
 * Triggers the view model's onRefresh inside a begin/end trace section and returns nothing, so any
 * result must come through the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailViewModel

class InitSheetViewPageDataSuspendLambda(val viewModel: BulletinPollVoteDetailViewModel) {

    suspend fun invoke() {
        TraceSection.begin("BulletinPollVoteDetailViewModel@3f6c.initSheetViewPageData\$1")
        viewModel
            .onRefresh()

        TraceSection.end("BulletinPollVoteDetailViewModel@3f6c.initSheetViewPageData\$1")
    }
}
