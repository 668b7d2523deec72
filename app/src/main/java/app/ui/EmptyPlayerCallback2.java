/*
 * Shared AdJumpCallback singleton whose onDone completion hook does nothing.
 */
package app.ui;

public final class EmptyPlayerCallback2 implements AdJumpCallback {
    public static final EmptyPlayerCallback2 INSTANCE = new EmptyPlayerCallback2();

    @Override // app.ui.AdJumpCallback
    public final void onDone() {
    }
}
