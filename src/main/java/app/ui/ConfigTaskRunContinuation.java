/*
 * A coroutine body that registers activity lifecycle callbacks on the application and then runs
 * HybridKitConfigTask's static lifecycle setup, between begin and end trace markers. invoke makes
 * a fresh instance through create and runs invokeSuspend once with Unit. The body never suspends
 * and returns Unit.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import com.ss.android.ugc.aweme.hybridkit.task.HybridKitConfigTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.hybridkit.task.HybridKitConfigTask$run$11", f = "HybridKitConfigTask.kt", l = {}, m = "invokeSuspend")
public final class ConfigTaskRunContinuation extends SuspendLambda implements Function2 {

    // Must be an Application, because invokeSuspend casts it before registering callbacks.
    public final Context $context;
    public final HybridKitConfigTask this$0;

    public ConfigTaskRunContinuation(Context context, HybridKitConfigTask hybridKitConfigTask, Continuation<? super ConfigTaskRunContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.this$0 = hybridKitConfigTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HybridKitConfigTask@bec7.run$11");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed prior result is rethrown here, before any callbacks are registered.
        ResultUtils.throwOnFailure(obj);
        ((Application) this.$context).registerActivityLifecycleCallbacks(new HybridActivityLifecycleCallbacks());
        // Throws NullPointerException when the owning task is null, before the static setup runs.
        this.this$0.getClass();
        HybridKitConfigTask.initLifecycleCallbacks(this.$context);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("HybridKitConfigTask@bec7.run$11");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConfigTaskRunContinuation(this.$context, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfigTaskRunContinuation) create(obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
