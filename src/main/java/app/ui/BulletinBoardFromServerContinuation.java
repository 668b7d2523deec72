/*
 * Suspension state for BulletinProfileViewModel.getBulletinBoardFromServer. While that function is
 * suspended, this object keeps the account info response it has already fetched, the latest result
 * and a label that records where it stopped. On resume, invokeSuspend stores the incoming result,
 * flags the label and calls the view model function again with this object, so it carries on from
 * the saved point instead of starting over. Each re-entry is wrapped in a trace section of its
 * own.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel", f = "BulletinProfileViewModel.kt", l = {369, 379}, m = "getBulletinBoardFromServer")
public final class BulletinBoardFromServerContinuation extends _03Yr {
    // Account info response held here across a suspension, so a later step can still use it after
    // the coroutine resumes.
    public BulletinAccountInfoResponse accountInfo;
    public Object result;
    // Suspension point to resume at; the sign bit is set each time this object is resumed.
    public int label;
    public final BulletinProfileViewModel viewModel;

    public BulletinBoardFromServerContinuation(BulletinProfileViewModel bulletinProfileViewModel, _03KS<? super BulletinBoardFromServerContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = bulletinProfileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section covers only the call back into the view model.
        TraceSection.begin("BulletinProfileViewModel@3b06.getBulletinBoardFromServer$1");
        this.result = obj;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The 0L argument only fills the parameter slot; what the resumed call needs comes from
        // this continuation's fields.
        Object suspendResult = this.viewModel.getBulletinBoardFromServer(0L, this);
        TraceSection.end("BulletinProfileViewModel@3b06.getBulletinBoardFromServer$1");
        return suspendResult;
    }
}
