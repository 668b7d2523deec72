/*
 * Callback whose onCallback returns at once with no side effects.
 */
package app.ui;

public final class NoOpCallback12 implements SimpleCallback {
    @Override
    public final void onCallback() {
    }
}
