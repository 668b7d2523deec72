/*
 * Two-argument suspend block that, given a coroutine scope, starts three fade-in actions on the
 * same ripple animation and returns the result of the last launch. create stores its first
 * argument in scope on the new instance, and invokeSuspend casts that value to
 * CoroutineContextHolder. So invoke must be called with such a holder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineMetadata(c = "androidx.compose.material.ripple.RippleAnimation$fadeIn$2", f = "RippleAnimation.kt", l = {}, m = "invokeSuspend")
public final class RippleFadeInCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final RippleAnimation animation;

    public RippleFadeInCoroutine(RippleAnimation animation, Continuation<? super RippleFadeInCoroutine> completion) {
        super(2, completion);
        this.animation = animation;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder f = (CoroutineContextHolder) scope;
        // Each launch passes null for the two middle arguments and 3 as the last; the results of
        // the first two launches are dropped.
        CoroutineLauncher6.launch(f, null, null, new RippleFadeInAction1(animation, (Continuation) null), 3);
        CoroutineLauncher6.launch(f, null, null, new RippleFadeInAction2(animation, (Continuation) null), 3);
        return CoroutineLauncher6.launch(f, null, null, new RippleFadeInAction3(animation, (Continuation) null), 3);
    }

    @Override public Object invoke(Object p1, Object p2) {
        return ((SuspendBlock) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Continuation<Unit> create(Object obj, Continuation<?> completion) {
        RippleFadeInCoroutine g = new RippleFadeInCoroutine(animation,  (Continuation) completion);
        g.scope = obj;
        return (Continuation<Unit>) (Continuation) g;
    }
}
