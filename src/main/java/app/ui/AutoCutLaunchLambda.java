/*
 * Coroutine body that hands automatic cutting off to a background coroutine. When run, it launches
 * an AutoCutStartLambda with the captured config and mode in the session's lifecycle scope, on the
 * default dispatcher. It then returns Unit at once, without waiting for that work to finish.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.autocut.AutoCutComponent$realStartAutoCut$1",
        f = "AutoCutComponent.kt",
        l = {},
        m = "invokeSuspend")
public final class AutoCutLaunchLambda extends SuspendLambda implements Function2 {
    public final AutoCutConfig $config;
    public final AudioEditSession $this_realStartAutoCut;
    public final int $mode;

    // The session must be usable as a lifecycle owner, because its scope decides how long the
    // launched work may live.
    public AutoCutLaunchLambda(AudioEditSession audioEditSession, AutoCutConfig autoCutConfig, int i, Continuation<? super AutoCutLaunchLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$this_realStartAutoCut = audioEditSession;
        this.$config = autoCutConfig;
        this.$mode = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutoCutLaunchLambda(this.$this_realStartAutoCut, this.$config, this.$mode, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AutoCutLaunchLambda) create(coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoCutComponent@2715.realStartAutoCut$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Tying the job to the lifecycle scope means it is cancelled when the session's lifecycle
        // is destroyed, and the default dispatcher keeps the cutting setup off the main thread.
        CoroutineLauncher6.launch(
                LifecycleOwnerKt.getLifecycleScope(this.$this_realStartAutoCut),
                CoroutineDispatchers.defaultDispatcher,
                null,
                new AutoCutStartLambda(this.$config, this.$mode, null),
                2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutoCutComponent@2715.realStartAutoCut$1");
        return unit;
    }
}
