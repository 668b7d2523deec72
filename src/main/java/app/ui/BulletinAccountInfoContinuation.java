/*
 * Suspension state for BulletinProfileViewModel.getBulletinBoardAccountInfo. While that function
 * is suspended, this object keeps its saved user id, the last result and a label that records
 * where it stopped. When the coroutine resumes, invokeSuspend stores the new result, flags the
 * label and calls the view model function again with this object, so the function carries on from
 * the saved point. Each re-entry is wrapped in a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel", f = "BulletinProfileViewModel.kt", l = {343, 363}, m = "getBulletinBoardAccountInfo")
public final class BulletinAccountInfoContinuation extends _03Yr {
    // User id kept here across a suspension, so it survives while the function is not running.
    public long userId;
    public Object result;
    // Suspension point to resume at; the sign bit is set on each resume.
    public int label;
    // View model whose suspend function this continuation resumes.
    public final BulletinProfileViewModel viewModel;

    public BulletinAccountInfoContinuation(BulletinProfileViewModel bulletinProfileViewModel, _03KS<? super BulletinAccountInfoContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = bulletinProfileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section brackets only the re-entry into the view model function.
        TraceSection.begin("BulletinProfileViewModel@3b06.getBulletinBoardAccountInfo$1");
        this.result = obj;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The 0L argument is passed only to fill the parameter slot; the state to resume from
        // travels in this continuation's fields.
        Object suspendResult = this.viewModel.getBulletinBoardAccountInfo(0L, this);
        TraceSection.end("BulletinProfileViewModel@3b06.getBulletinBoardAccountInfo$1");
        return suspendResult;
    }
}
