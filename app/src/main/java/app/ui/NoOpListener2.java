/*
 * An AdJumpCallback whose onDone completion hook does nothing.
 */
package app.ui;

public final class NoOpListener2 implements AdJumpCallback {
    @Override
    public final void onDone() {
    }
}
