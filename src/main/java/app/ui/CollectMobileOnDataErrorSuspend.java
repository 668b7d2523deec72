/*
 * Pushes an error state into the captured view model: the body builds an ErrorStateReducer from
 * the title, subtitle and detail strings and hands it to setState. All four values are fixed at
 * construction. create copies them into a new instance and ignores its first argument, and the
 * body returns Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTViewModel$onDataError$2", f="CollectMobileFromTTViewModel.kt", l={}, m="invokeSuspend")
public final class CollectMobileOnDataErrorSuspend extends SuspendLambda implements Function2 {
    public final String detail;
    public final CollectMobileFromTTViewModel viewModel;
    public final String subtitle;
    public final String title;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("CollectMobileFromTTViewModel@b51d.onDataError$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed result before any state change is made.
        ResultUtils.throwOnFailure(o);
        // setState gets a function of the current state rather than a finished state; the reducer
        // keeps the other fields through copy and swaps in the error fields.
        viewModel.setState(new ErrorStateReducer(title, subtitle, detail));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CollectMobileFromTTViewModel@b51d.onDataError$2");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((CollectMobileOnDataErrorSuspend) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    // Parameter order matters: str becomes title, str2 subtitle and str3 detail, and they go to
    // ErrorStateReducer in that same order.
    public CollectMobileOnDataErrorSuspend(CollectMobileFromTTViewModel collectMobileFromTTViewModel, String str, String str2, String str3, Continuation<? super CollectMobileOnDataErrorSuspend> continuation) {
        viewModel = collectMobileFromTTViewModel;
        title = str;
        subtitle = str2;
        detail = str3;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The first argument is dropped; only the captured strings and view model carry over.
        return (Continuation<Unit>) (Continuation) new CollectMobileOnDataErrorSuspend(viewModel, title, subtitle, detail, (Continuation) continuation);
    }
}
