/*
 * Runnable with a priority. Ordering uses the comparable, running delegates to the wrapped
 * runnable while swallowing throwables that ExceptionFilter marks ignorable, and provide unwraps
 * one nested provider.
 */
package app.ui;

import androidx.annotation.NonNull;

public final class PrioritizedRunnable implements Comparable<Object>, Runnable, ValueProvider3 {
    public final Comparable<Object> comparable;
    public final Runnable runnable;

    public PrioritizedRunnable(Comparable<Object> comparable, Runnable runnable) {
        this.comparable = comparable;
        this.runnable = runnable;
    }

    @Override
    public Object provide() {
        // If the wrapped runnable is a ValueProvider3 whose value is a Runnable, that inner
        // runnable is returned; otherwise the wrapped runnable itself is returned.
        Object provider = this.runnable instanceof ValueProvider3 ? ((ValueProvider3) this.runnable).provide() : null;
        if (!(provider instanceof Runnable) || provider == null) {
            return this.runnable;
        }
        return provider;
    }

    @Override
    public int compareTo(@NonNull Object other) {
        // Against another PrioritizedRunnable, the two comparables are compared; any other object
        // is compared directly with this comparable.
        return other instanceof PrioritizedRunnable ? this.comparable.compareTo(((PrioritizedRunnable) other).comparable) : this.comparable.compareTo(other);
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } catch (Throwable th) {
            // Throwables that are not ignorable are rethrown unchanged.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
    }
}
