/*
 * Shared stateless first-frame listener whose callback deliberately does nothing.
 */
package app.ui;

public final class EmptyFrameListener implements FirstFrameListener {

    public static final EmptyFrameListener INSTANCE = new EmptyFrameListener();

    @Override
    public final void onFirstFrame() {
    }
}
