/*
 * Disposes the Disposable held in a shared box, clears the box, and then closes the given
 * AutoCloseable. If disposal throws, the error is passed to ResourceCloser and then rethrown.
 */
package app.ui;

public final class DisposeRunnable implements Task5 {
    public final AutoCloseable closeable;
    public final ValueBox<Disposable> disposableRef;

    public DisposeRunnable(AutoCloseable autoCloseable, ValueBox<Disposable> ref) {
        this.closeable = autoCloseable;
        this.disposableRef = ref;
    }

    @Override
    public final void run() {
        AutoCloseable closeable = this.closeable;
        ValueBox<Disposable> ref = this.disposableRef;
        try {
            Disposable element = ref.element;
            if (element != null) {
                element.dispose();
            }
            // Clearing the box means a second run finds null and skips dispose.
            ref.element = null;
        } catch (Throwable th) {
            ResourceCloser.closeWith(closeable, th);
            throw th;
        }
        ResourceCloser.closeWith(closeable, null);
    }
}
