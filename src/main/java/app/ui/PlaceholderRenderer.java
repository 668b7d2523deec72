/*
 * A renderer subclass with no state, built only through its protected no-argument constructor.
 */
package app.ui;

import android.graphics.Canvas;

public final class PlaceholderRenderer extends BaseRenderer {
    @Override
    public void draw(Canvas canvas) {
        throw null;
    }

    protected PlaceholderRenderer() {
        super(null);
    }
}
