/*
 * Dismiss listener that ignores the int it receives, shared through one instance.
 */
package app.ui;

public final class NoOpIntListener4 implements DismissListener10 {
    public static final NoOpIntListener4 INSTANCE = new NoOpIntListener4();

    @Override
    public void onDismiss(int i) {
    }
}
