/*
 * Implements ImageLoadListener5 with empty bodies, so animatable, size, release and error
 * callbacks are accepted and ignored without keeping state or causing side effects.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class NoOpImageListener3 implements ImageLoadListener5 {

    @Override
    public final void onAnimatableSet(Animatable animatable) {
    }

    @Override
    public final void onSizeResolved(int i, int i2, String str) {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onError(String str, Exception exc) {
    }
}
