/*
 * Empty implementations of the four ContextCallback2 callbacks, so subclasses override only those
 * they need.
 */
package app.ui;

public class NoOpWebListener implements ContextCallback2 {
    @Override
    public void onUrlLoaded(String url) {
    }

    @Override
    public void onUrlStarted(String url) {
    }

    @Override
    public void onUrlFailed(String url) {
    }

    @Override
    public void onClose() {
    }
}
