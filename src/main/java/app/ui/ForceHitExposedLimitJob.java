/*
 * A coroutine body that writes the count returned by exposedCountProvider for the key into the
 * key-value store under the derived expose key, logging a debug line first. It skips the write
 * when isExposedLimitHit already returns true for the key. create clones the job with the same
 * repository and key for a new continuation, and invoke runs the clone with Unit. Nothing
 * suspends.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.acb.StreakPetAcbButtonExposeRepository$forceHitExposedLimit$1", f = "StreakPetAcbButtonExposeRepository.kt", l = {}, m = "invokeSuspend")
public final class ForceHitExposedLimitJob extends SuspendLambda implements Function2 {

    public final String key;
    public final StreakPetExposeRepository repository;

    public ForceHitExposedLimitJob(final StreakPetExposeRepository repository, final String key, final Continuation<? super ForceHitExposedLimitJob> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.key = key;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ForceHitExposedLimitJob(this.repository, this.key, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceLogger.begin("StreakPetAcbButtonExposeRepository@8e69.forceHitExposedLimit$1");

        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        final String exposeKey = StreakPetExposeRepository.getExposeKey(this.key);
        // The early return still closes the trace, so begin and end stay paired. The check takes
        // the raw key, not exposeKey.
        if (repository.isExposedLimitHit(this.key)) {
            final Unit unit = Unit.INSTANCE;
            TraceLogger.end("StreakPetAcbButtonExposeRepository@8e69.forceHitExposedLimit$1");
            return unit;
        }
        // The provider's result is unboxed through Number, so any numeric type is accepted and
        // intValue truncates it to an int.
        int intValue = ((Number) repository.exposedCountProvider.invoke((Object) this.key)).intValue();
        final boolean loggingEnabled = StreakPetLogger.DEBUG_ENABLED;
        final StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("StreakPetAcbButtonExposeRepository fillExposed ");
        builder.append(exposeKey);
        builder.append(" times");
        StreakPetLogger.logDebug(StringBuilderUtils.build(builder));
        repository.kevaProvider.invoke().storeInt(exposeKey, intValue);
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetAcbButtonExposeRepository@8e69.forceHitExposedLimit$1");
        return unit;
    }
}
