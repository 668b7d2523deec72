/*
 * Holds the state of one suspended onRefresh on a BulletinPollVoteDetailViewModel: the view model,
 * a label and the latest result. Each resumption calls onRefresh again with this object inside a
 * trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailViewModel",
        f = "BulletinPollVoteDetailViewModel.kt",
        l = {45},
        m = "onRefresh"
)
public final class BulletinPollVoteDetailOnRefreshContinuation extends _03Yr {
    public final BulletinPollVoteDetailViewModel viewModel;
    public int label;
    public Object result;

    public BulletinPollVoteDetailOnRefreshContinuation(final BulletinPollVoteDetailViewModel bulletinPollVoteDetailViewModel, final _03KS<? super BulletinPollVoteDetailOnRefreshContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = bulletinPollVoteDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("BulletinPollVoteDetailViewModel@3f6c.onRefresh$1");
        this.result = result;
        // OR sets the sign bit and leaves the rest of label intact, so label 3 becomes 0x80000003;
        // this happens after result is saved and before the call.
        this.label |= Integer.MIN_VALUE;
        final Object onRefresh = this.viewModel.onRefresh(this);
        TraceLogger.end("BulletinPollVoteDetailViewModel@3f6c.onRefresh$1");
        return onRefresh;
    }
}
