/*
 * Continuation state for a suspended edit request on a BulletinBoardEditViewModel; a resumption
 * stores the result, sets label's sign bit and calls updateBulletinInfo again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinBoardEditViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinBoardEditViewModel",
        f = "BulletinAccountEditViewModel.kt",
        l = {333},
        m = "sendEditRequest"
)
public final class BulletinBoardEditRequestContinuation extends _03Yr {
    public final BulletinBoardEditViewModel viewModel;
    public int label;
    public Object result;

    public BulletinBoardEditRequestContinuation(final BulletinBoardEditViewModel viewModel, final _03KS<? super BulletinBoardEditRequestContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("BulletinBoardEditViewModel@acc0.sendEditRequest$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // All three leading arguments are null here, so this object is the only non-null value
        // handed over; the method's return value goes back to the caller unchanged.
        final Object updateBulletinInfo = this.viewModel.updateBulletinInfo(null, null, null, this);
        TraceLogger.end("BulletinBoardEditViewModel@acc0.sendEditRequest$1");
        return updateBulletinInfo;
    }
}
