/*
 * A coroutine body that resets a streak-pet exposure record. It derives the stored key from the
 * given key, logs a debug line naming it, and writes 0 under that key through the repository's
 * key-value store. create rebuilds the job with the same repository and key for a new
 * continuation, and invoke runs it immediately with Unit. Nothing suspends, so the whole reset
 * happens within one TraceLogger begin/end pair.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.acb.StreakPetAcbButtonExposeRepository$clearRecord$1", f = "StreakPetAcbButtonExposeRepository.kt", l = {}, m = "invokeSuspend")
public final class ClearStreakRecordJob extends SuspendLambda implements Function2 {

    public final String key;
    public final StreakPetExposeRepository repository;

    public ClearStreakRecordJob(final StreakPetExposeRepository repository, final String key, final Continuation<? super ClearStreakRecordJob> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.key = key;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearStreakRecordJob(this.repository, this.key, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceLogger.begin("StreakPetAcbButtonExposeRepository@8e69.clearRecord$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The raw key is never written directly; the result of getExposeKey is used both for the
        // log text and for the store.
        final String exposeKey = StreakPetExposeRepository.getExposeKey(this.key);
        final boolean loggingEnabled = StreakPetLogger.DEBUG_ENABLED;
        final StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("StreakPetAcbButtonExposeRepository clearRecord ");
        builder.append(exposeKey);
        StreakPetLogger.logDebug(StringBuilderUtils.build(builder));
        // kevaProvider is called anew on each run rather than its result being kept in the job.
        this.repository.kevaProvider.invoke().storeInt(exposeKey, 0);
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetAcbButtonExposeRepository@8e69.clearRecord$1");
        return unit;
    }
}
