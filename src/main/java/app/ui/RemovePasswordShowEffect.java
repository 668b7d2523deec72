/*
 * Suspend lambda that stores the captured entry source on the view model and logs a
 * remove_password_show event with enter_from and page parameters. invoke builds a fresh instance
 * through create with the given continuation and runs invokeSuspend at once. The body never
 * suspends, so it returns Unit directly. TraceLogger begin and end calls with the same label
 * bracket the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.passwordless.leaked.HasPasskeyPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineInfo(c = "com.ss.android.ugc.aweme.account.passwordless.leaked.HasPasskeyPageKt$HasPasskeyPage$1$1", f = "HasPasskeyPage.kt", l = {}, m = "invokeSuspend")
public final class RemovePasswordShowEffect extends SuspendLambda implements Function2 {

    public final HasPasskeyPageViewModel $viewModel;

    public final String $enterFrom$delegate;

    public RemovePasswordShowEffect(final HasPasskeyPageViewModel viewModel, final String str, final Continuation<? super RemovePasswordShowEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = viewModel;
        this.$enterFrom$delegate = str;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        // Each run gets its own instance bound to the new continuation, carrying the same view
        // model and entry string.
        return (Continuation<Unit>) (Continuation) new RemovePasswordShowEffect(this.$viewModel, this.$enterFrom$delegate, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((ContinuationBase) (Object) this.create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("HasPasskeyPageKt@c0cf.HasPasskeyPage$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before the view model is touched or
        // anything is logged.
        ResultUtils.throwOnFailure(o);

        // The chained assignment writes enterFrom on the view model and reuses the same string as
        // the event's enter_from value.
        final String from = this.$viewModel.enterFrom = ($enterFrom$delegate);
        final ParamsBuilder obj2 = new ParamsBuilder();
        obj2.putSanitized("enter_from", from);
        obj2.putSanitized("page", "go_passwordless");
        EventTracker43.trackEventAll("remove_password_show", obj2.params);
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("HasPasskeyPageKt@c0cf.HasPasskeyPage$1$1");
        return unit;
    }
}
