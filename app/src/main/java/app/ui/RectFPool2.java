/*
 * Supplies android.graphics.RectF objects to ObjectPool8. New ones are created on demand, and
 * reused ones are cleared to all-zero bounds with setEmpty. A null entry is replaced by a new
 * RectF.
 */
package app.ui;

import android.graphics.RectF;

public final class RectFPool2 extends ObjectPool8 {
    @Override
    public final Object createInstance() {
        return new RectF();
    }

    @Override
    public final Object resetInstance(Object o) {
        RectF rectF = (RectF) o;
        if (rectF == null) {
            return new RectF();
        }
        rectF.setEmpty();
        return rectF;
    }
}
