/*
 * Ad jump callback whose onDone does nothing; callers can share its static INSTANCE.
 */
package app.ui;

public final class EmptyCallback8 implements AdJumpCallback {
    public static final EmptyCallback8 INSTANCE = new EmptyCallback8();

    @Override // app.ui.AdJumpCallback
    public final void onDone() {
    }
}
