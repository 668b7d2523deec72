/*
 * Records a visibility flag from each insets pass and passes it to the listener when the animation
 * ends. Show or hide therefore fires once per animation rather than once per frame.
 */
package app.ui;

import java.util.List;

import X._15AZ;

public final class ImeVisibilityAnimCallback extends InsetsAnimationCallback {
    public final VisibilityListener19 listener;
    public boolean visible;

    public ImeVisibilityAnimCallback(DebouncedVisibilityListener debouncedVisibilityListener) {
        super(1);
        this.listener = debouncedVisibilityListener;
    }

    @Override
    public _15AZ applyInsets(_15AZ windowInsetsCompat, List<AlphaHolder2> list) {
        // Each pass overwrites the flag, so only the last pass before the end decides what gets
        // reported.
        this.visible = windowInsetsCompat.LJIIIIZZ(8);
        return windowInsetsCompat;
    }

    @Override
    public void onAnimationEnd(AlphaHolder2 alphaHolder2) {
        if (this.visible) {
            this.listener.onShow();
        } else {
            this.listener.onHide();
        }
    }
}
