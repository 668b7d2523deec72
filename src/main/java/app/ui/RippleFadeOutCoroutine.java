/*
 * Two-argument suspend block that launches a single fade-out action for the ripple animation in
 * the scope handed to invoke, and returns that launch's result. create copies the animation into a
 * new instance and stores its first argument in scope. invokeSuspend casts scope to
 * CoroutineContextHolder, so a non-null argument of another type fails the cast.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineMetadata(c = "androidx.compose.material.ripple.RippleAnimation$fadeOut$2", f = "RippleAnimation.kt", l = {}, m = "invokeSuspend")
public final class RippleFadeOutCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final RippleAnimation animation;

    public RippleFadeOutCoroutine(RippleAnimation animation, Continuation<? super RippleFadeOutCoroutine> completion) {
        super(2, completion);
        this.animation = animation;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        return CoroutineLauncher6.launch((CoroutineContextHolder) scope, null, null, new RippleFadeOutAction(animation, (Continuation) null), 3);
    }

    @Override public Object invoke(Object p1, Object p2) {
        return ((SuspendBlock) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Continuation<Unit> create(Object obj, Continuation<?> completion) {
        RippleFadeOutCoroutine f = new RippleFadeOutCoroutine(animation,  (Continuation) completion);
        f.scope = obj;
        return (Continuation<Unit>) (Continuation) f;
    }
}
