/*
 * Receives the value that a session's sessionFunction call produces. It first schedules a
 * DeduplicateCleanTask on the deduplicator's scheduler to run cleanDelayMs milliseconds later. It
 * then resolves the key with a DeduplicateResultSetter, which stores the value and notifies the
 * session's listeners.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeduplicateSessionCallback extends LambdaBase implements Function1<Object, Unit> {
    public final Deduplicator<Object, Object> deduplicator;
    public final Object key;
    public final DeduplicateResult<Object> result;

    public DeduplicateSessionCallback(Deduplicator<Object, Object> deduplicator, Object obj, DeduplicateResult<Object> deduplicateResult) {
        super(1);
        this.deduplicator = deduplicator;
        this.key = obj;
        this.result = deduplicateResult;
    }

    @Override
    public final Unit invoke(Object obj) {
        final Deduplicator<Object, Object> deduplicator = this.deduplicator;
        Object obj2 = this.key;
        DeduplicateResult<Object> deduplicateResult = this.result;
        // Scheduling comes before publishing, so the cleanup is already queued even if the resolve
        // call below throws.
        deduplicator.scheduler.schedule(new DeduplicateCleanTask(deduplicator, obj2, deduplicateResult), deduplicator.cleanDelayMs, TimeUnit.MILLISECONDS);
        this.deduplicator.resolve(this.key, new DeduplicateResultSetter(obj));
        return Unit.INSTANCE;
    }
}
