/*
 * PreloadCallback19 whose onComplete does nothing; GeckoUpdateTask.execute returns it.
 */
package app.ui;

public final class NoOpCancellable2 implements PreloadCallback19 {
    @Override
    public final void onComplete() {
    }
}
