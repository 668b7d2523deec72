/*
 * When the first canvas frame reaches the screen, this callback runs whatever is stored in the
 * given app's LJII field.
 */
package app.ui;

import com.zenlafen.canvas.KryptonApp;
import com.zenlafen.canvas.callback.FirstOnScreenCanvasFrameCallback;

public final class FirstFrameCanvasCallback extends FirstOnScreenCanvasFrameCallback {
    public final KryptonApp app;

    public FirstFrameCanvasCallback(KryptonApp app) {
        this.app = app;
    }

    @Override
    public final void onFirstFrame() {
        this.app.LJII.run();
    }
}
