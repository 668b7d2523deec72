/*
 * A TaskPoster whose execute discards each runnable it receives without running it.
 */
package app.ui;

public final class NoOpPreloadExecutor implements TaskPoster {
    @Override
    public void execute(Runnable runnable) {
        // no-op
    }
}
