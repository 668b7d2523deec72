/*
 * Continuation state for a suspended create request on a BulletinBoardEditViewModel; each
 * resumption records the result, marks label and calls the view model's updateUserInfo with this
 * object.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinBoardEditViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinBoardEditViewModel",
        f = "BulletinAccountEditViewModel.kt",
        l = {270},
        m = "sendCreateRequest"
)
public final class BulletinBoardCreateRequestContinuation extends _03Yr {
    public final BulletinBoardEditViewModel viewModel;
    public int label;
    public Object result;

    public BulletinBoardCreateRequestContinuation(final BulletinBoardEditViewModel viewModel, final _03KS<? super BulletinBoardCreateRequestContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("BulletinBoardEditViewModel@acc0.sendCreateRequest$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are passed as null, so this object is the only non-null value
        // handed over, and the method's return value goes back unchanged.
        final Object updateUserInfo = this.viewModel.updateUserInfo(null, null, this);
        TraceLogger.end("BulletinBoardEditViewModel@acc0.sendCreateRequest$1");
        return updateUserInfo;
    }
}
