/*
 * Callback that paints onto a Canvas on behalf of an AudioWaveView.
 */
package app.ui;

import android.graphics.Canvas;

public interface CanvasDrawer {
    void draw(Canvas canvas, AudioWaveView par);
}
