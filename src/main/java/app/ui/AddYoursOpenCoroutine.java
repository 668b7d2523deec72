/*
 * Opens a topic detail screen from a coroutine body by calling the action's realOpenDetailFragment
 * with a stored context and bundle. invoke builds a copy through create, bound to the given
 * continuation, and runs its body at once. The first invoke argument is ignored. The body never
 * suspends, so the call returns Unit once the open call returns.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.tiktok.addyours.route.AddYoursTopicDetailRouterAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.tiktok.addyours.route.AddYoursTopicDetailRouterAction$open$1", fileName = "AddYoursTopicDetailRouterAction.kt", lines = {}, method = "invokeSuspend")
public final class AddYoursOpenCoroutine extends SuspendLambda implements Function2 {
    public final AddYoursTopicDetailRouterAction action;
    public final Context context;
    public final Bundle bundle;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("AddYoursTopicDetailRouterAction@805e.open$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);

        this.action.realOpenDetailFragment(this.context, this.bundle);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AddYoursTopicDetailRouterAction@805e.open$1");
        return unit;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invoke runs on a new instance, but the action, context and bundle are passed along
        // by reference, so every run shares the same objects.
        return ((AddYoursOpenCoroutine) (Object) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    public AddYoursOpenCoroutine(AddYoursTopicDetailRouterAction action, Context context, Bundle bundle, Continuation<? super AddYoursOpenCoroutine> continuation) {
        // Arity 2 matches Function2: the receiver argument plus the continuation.
        super(2, (Continuation) continuation);
        this.action = action;
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddYoursOpenCoroutine(action, context, bundle, (Continuation) continuation);
    }
}
