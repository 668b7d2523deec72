/*
 * Property delegate whose getter and setter each run a coroutine on the calling thread through
 * runBlocking, blocking until it finishes. If the wait is interrupted, the exception is reported;
 * the getter then returns null and the setter just returns.
 */
package app.ui;

public final class BlockingPreferenceDelegate<T> implements PropertyDelegate2<Object, T> {
    @Override
    public final T getValue(Object thisRef, KProperty<?> property) {
        try {
            // never runs; lets the InterruptedException handler compile
            if (false) {
                throw (InterruptedException) null;
            }
            return (T) CoroutineLauncher.runBlocking(new GetValueContinuation(this, null));
        } catch (InterruptedException e) {
            ErrorReporter19.report(e);
            // Callers must accept null here even when T is a non-null Kotlin type, because an
            // interrupted read has no value.
            return null;
        }
    }

    @Override
    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        try {
            // never runs; lets the InterruptedException handler compile
            if (false) {
                throw (InterruptedException) null;
            }
            // The value travels inside the continuation, and the setter returns only after the
            // blocking run ends.
            CoroutineLauncher.runBlocking(new SetValueContinuation(this, value, null));
            return;
        } catch (InterruptedException e) {
            ErrorReporter19.report(e);
            return;
        }
    }
}
