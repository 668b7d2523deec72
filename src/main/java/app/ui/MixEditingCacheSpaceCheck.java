/*
 * Reports whether free storage meets the configured minimum and returns the answer as a boxed
 * Boolean. invoke ignores its first argument and runs a fresh instance. The free size is logged in
 * whole mebibytes, but the comparison uses the raw value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingStopPreloadWhenStorageLow$hasEnoughCacheSpace$2", f = "MixEditingExperiment.kt", l = {}, m = "invokeSuspend")
public final class MixEditingCacheSpaceCheck extends SuspendLambda implements Function2 {
    public MixEditingCacheSpaceCheck(Continuation<? super MixEditingCacheSpaceCheck> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MixEditingCacheSpaceCheck((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new MixEditingCacheSpaceCheck(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixEditingStopPreloadWhenStorageLow@869a.hasEnoughCacheSpace$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        long availableSize = StorageUtils.getAvailableSize();
        // Integer division truncates to whole mebibytes, so 1,572,864 bytes logs as 1.
        LogTags.log(EffectLogModule.MIX_EDITING, "a21740", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cache available size: ").append(availableSize / ((long) 1048576))));
        // Compares the raw size with the configured minimum and includes equality, so a size
        // exactly at the minimum counts as enough.
        Boolean boxBoolean = availableSize >= ((Number) StorageLowConfig.minCacheSize.getValue()).longValue();
        TraceLogger.end("MixEditingStopPreloadWhenStorageLow@869a.hasEnoughCacheSpace$2");
        return boxBoolean;
    }
}
