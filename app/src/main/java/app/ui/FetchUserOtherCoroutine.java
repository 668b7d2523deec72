/*
 * Suspend lambda that captures a two-argument callback, a user and an int, and only calls that
 * callback once with the user and the boxed int, between trace begin and end markers. create
 * copies the three captured values into a fresh instance bound to the given continuation. invoke
 * builds that instance and runs its invokeSuspend at once, which returns Unit directly instead of
 * a suspension marker.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.user.vm.TakoUserCardVM$fetchUserOther$1$1$1", f = "TakoUserCardVM.kt", l = {}, m = "invokeSuspend")
public final class FetchUserOtherCoroutine extends SuspendLambda implements Function2 {
    public final Function2<User, Integer, Unit> callback;
    public final User user;
    public final int value;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchUserOtherCoroutine(this.callback, this.user, this.value, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchUserOtherCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoUserCardVM@6900.fetchUserOther$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the lambda is resumed with a failure result, so the callback runs only
        // after a successful resume.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.user, BoxingUtils.boxInt(this.value));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoUserCardVM@6900.fetchUserOther$1$1$1");
        return unit;
    }

    public FetchUserOtherCoroutine(Function2<? super User, ? super Integer, Unit> function2, User user, int value, Continuation<? super FetchUserOtherCoroutine> continuation) {
        // Arity 2 matches the two parameters of the Function2 this lambda implements.
        super(2, (Continuation) continuation);
        this.callback = (Function2<User, Integer, Unit>) function2;
        this.user = user;
        this.value = value;
    }
}
