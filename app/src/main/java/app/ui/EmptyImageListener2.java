/*
 * No-op FrameInfoListener; the shared EMPTY instance ignores every frame-info callback it
 * receives.
 */
package app.ui;

public final class EmptyImageListener2 implements FrameInfoListener {
    public static final EmptyImageListener2 EMPTY = new EmptyImageListener2();

    @Override
    public final void onFrameInfo(int i, int i2, float f, String str) {
    }
}
