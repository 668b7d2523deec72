/*
 * Two-argument suspend block tied to one top-notice view model: running it asks that view model to
 * process its next notice, bracketed by a begin and end trace with the same label, and returns
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.SessionListTopNoticeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.SessionListTopNoticeViewModel$fetchTopNotice$1$1", f = "SessionListTopNoticeViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchTopNoticeLambda extends SuspendLambda implements Function2 {
    // Every copy made by create points at this same view model.
    public final SessionListTopNoticeViewModel viewModel;

    public FetchTopNoticeLambda(SessionListTopNoticeViewModel model, Continuation<? super FetchTopNoticeLambda> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchTopNoticeLambda(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        // create drops arg and builds a fresh instance, which is run with Unit as its result.
        return ((a) (Object) create(arg, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SessionListTopNoticeViewModel@6f9a.fetchTopNotice$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Runs after the result check, so a failed result never reaches the view model.
        viewModel.processNextNotice();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SessionListTopNoticeViewModel@6f9a.fetchTopNotice$1$1");
        return unit;
    }
}
