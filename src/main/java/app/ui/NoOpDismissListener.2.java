/*
 * Shared dismiss listener whose onDismiss ignores the given value and does nothing.
 */
package app.ui;

public final class NoOpDismissListener implements DismissListener {

    public static final NoOpDismissListener instance = new NoOpDismissListener();

    @Override
    public final void onDismiss(int i) {
    } // 空方法
}
