/*
 * Shared listener that ignores every integer event it receives.
 */
package app.ui;

public final class NoopIntListener implements DismissListener10 {
    public static final NoopIntListener instance = new NoopIntListener();

    @Override
    public final void onIntEvent(int i) {
    }
}
