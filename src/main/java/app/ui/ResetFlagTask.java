/*
 * Provides a single shared task that resets AutoDubbingAuthPanel's isAuthorizing flag to false.
 */
package app.ui;

public final class ResetFlagTask implements Task {
    public static final ResetFlagTask INSTANCE = new ResetFlagTask();

    @Override
    public final void run() {
        AutoDubbingAuthPanel.isAuthorizing.set(false);
    }
}
