/*
 * Two-argument suspend lambda that records one page-view event when it runs. create builds a copy
 * holding both values and the new continuation, and invoke runs that copy at once. invokeSuspend
 * never suspends. With showPasswordRemoval set, it sends password_remove_show with enter_from and
 * page=go_passwordless; otherwise it sends passkey_create_success_show with enter_from only. It
 * then returns Unit.
 */
package app.ui;

import app.coroutines.BaseSuspendImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.account.passwordless.leaked.ConfirmationPageKt$ConfirmationPage$1$1", f = "ConfirmationPage.kt", l = {}, m = "invokeSuspend")
public final class PasskeyConfirmationLogger extends SuspendLambda implements Function2 {
    public final boolean showPasswordRemoval;
    public final String enterFrom;

    // The parameter order is string then flag, the reverse of the field order.
    public PasskeyConfirmationLogger(String str, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.showPasswordRemoval = z2;
        this.enterFrom = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseSuspendImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Both values pass through unchanged, and the first argument to create is ignored.
        boolean removal = this.showPasswordRemoval;
        return (Continuation<Unit>) (Continuation) new PasskeyConfirmationLogger(this.enterFrom, removal, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ConfirmationPageKt@2c58.ConfirmationPage$1$1");
        SuspendIntrinsics.coroutineSuspended();
        // A failed resume value is rethrown before any event is sent.
        ResultUtils.throwOnFailure(obj);
        if (this.showPasswordRemoval) {
            String str = this.enterFrom;
            ParamsBuilder builder = new ParamsBuilder();
            builder.putSanitized("enter_from", str);
            builder.putSanitized("page", "go_passwordless");
            EventTracker43.trackEventAll("password_remove_show", builder.params);
        } else {
            String str2 = this.enterFrom;
            ParamsBuilder builder2 = new ParamsBuilder();
            builder2.putSanitized("enter_from", str2);
            EventTracker43.trackEventAll("passkey_create_success_show", builder2.params);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ConfirmationPageKt@2c58.ConfirmationPage$1$1");
        return unit;
    }
}
