/*
 * Two-argument suspend block bound to one view model; running it fires that view model's
 * addPopupCallback once between a matching pair of trace calls and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.SessionListTopNoticeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.SessionListTopNoticeViewModel$addAiGroupShotPopup$1", f = "SessionListTopNoticeViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddAiGroupShotPopupLambda extends SuspendLambda implements Function2 {
    // Shared by reference with every copy made through create, so all copies fire the same
    // callback.
    public final SessionListTopNoticeViewModel viewModel;

    public AddAiGroupShotPopupLambda(SessionListTopNoticeViewModel model, Continuation<? super AddAiGroupShotPopupLambda> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> completion) {
        // The first argument is ignored; only the captured view model is carried into the new
        // instance.
        return (Continuation<Unit>) (Continuation) new AddAiGroupShotPopupLambda(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        return ((a) (Object) create(arg, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SessionListTopNoticeViewModel@6f9a.addAiGroupShotPopup$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Runs only after the result check above; if the callback throws, the end trace is
        // skipped.
        viewModel.addPopupCallback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SessionListTopNoticeViewModel@6f9a.addAiGroupShotPopup$1");
        return unit;
    }
}
