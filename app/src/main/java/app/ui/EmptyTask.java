/*
 * Untraced Runnable whose body always throws; run returns normally only if ExceptionFilter
 * swallows the throwable.
 */
package app.ui;

public final class EmptyTask implements Runnable {

    @Override
    public final void run() {
        try {
            throw null;
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
            return;
        }
    }
}
