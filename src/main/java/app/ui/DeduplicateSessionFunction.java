/*
 * Decides what a key's stored DeduplicateResult becomes when one caller asks for that key with a
 * listener. It is invoked with the key's current result, which may be null, and returns the result
 * to keep. Four cases apply: no result starts a fresh session; a non-null value is delivered to
 * the listener at once; an unfinished session queues the listener; a finished session without a
 * value starts over. When a session must start, the DeduplicateSessionTask is not run here. It is
 * placed in newSessionTask for the caller to run.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeduplicateSessionFunction extends LambdaBase implements Function2<Object, DeduplicateResult<Object>, DeduplicateResult<Object>> {
    public final Deduplicator<Object, Object> deduplicator;
    public final ValueBox<Runnable> newSessionTask;
    public final Object param$key;
    public final Function1<Object, Unit> param$listener;

    public DeduplicateSessionFunction(Deduplicator<Object, Object> deduplicator, Object obj, Function1<Object, Unit> function1, ValueBox<Runnable> valueBox) {
        super(2);
        this.deduplicator = deduplicator;
        this.param$key = obj;
        this.param$listener = function1;
        this.newSessionTask = valueBox;
    }

    @Override
    public final DeduplicateResult<Object> invoke(Object obj, DeduplicateResult<Object> deduplicateResult) {
        final DeduplicateResult<Object> newSession;
        // With no session yet, the new result holds only this listener, and the task that will
        // produce its value goes out through newSessionTask.
        if (deduplicateResult == null) {
            Deduplicator<Object, Object> deduplicator = this.deduplicator;
            Object obj2 = this.param$key;
            Function1<Object, Unit> function1 = this.param$listener;
            DeduplicateResult<Object> deduplicateResult2 = new DeduplicateResult<>(0);
            deduplicateResult2.listeners.add(function1);
            final DeduplicateSessionTask deduplicateSessionTask = new DeduplicateSessionTask(deduplicator, obj2, deduplicateResult2);
            Pair<Runnable, DeduplicateResult<Object>> pair = new Pair<>(deduplicateSessionTask, deduplicateResult2);
            Runnable component1 = pair.getFirst();
            DeduplicateResult<Object> component2 = pair.getSecond();
            this.newSessionTask.element = component1;
            return component2;
        } else if (deduplicateResult.value != null) {
            Function1<Object, Unit> function12 = this.param$listener;
            Object obj3 = deduplicateResult.value;
            try {
                function12.invoke(obj3);
                ResultCompat.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                ResultCompat.constructor_impl(new FailureResult(th));
            }
            return deduplicateResult;
        } else if (!deduplicateResult.done) {
            deduplicateResult.listeners.add(this.param$listener);
            return deduplicateResult;
        } else {
            // When the session is done with a null value, a new session replaces the old one.
            Deduplicator<Object, Object> deduplicator2 = this.deduplicator;
            Object obj4 = this.param$key;
            Function1<Object, Unit> function13 = this.param$listener;
            DeduplicateResult<Object> deduplicateResult3 = new DeduplicateResult<>(0);
            deduplicateResult3.listeners.add(function13);
            final DeduplicateSessionTask deduplicateSessionTask2 = new DeduplicateSessionTask(deduplicator2, obj4, deduplicateResult3);
            Pair<Runnable, DeduplicateResult<Object>> pair2 = new Pair<>(deduplicateSessionTask2, deduplicateResult3);
            Runnable component12 = pair2.getFirst();
            newSession = pair2.getSecond();
            this.newSessionTask.element = component12;
            // Listeners still held by the old result are carried into the new session, after this
            // caller's listener.
            newSession.listeners.addAll(deduplicateResult.listeners);
            return newSession;
        }
    }
}
