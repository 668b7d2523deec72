/*
 * An id element whose draw does nothing and leaves the canvas untouched.
 */
package app.ui;

import android.graphics.Canvas;

public final class EmptyCanvasElement extends IdElement {

    public EmptyCanvasElement() {
    }

    @Override
    public final void draw(Canvas canvas) {
    }
}
