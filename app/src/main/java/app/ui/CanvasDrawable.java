/*
 * Callback contract for painting onto a Canvas on behalf of a given View.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

public interface CanvasDrawable {
    void draw(Canvas canvas, View view);
}
