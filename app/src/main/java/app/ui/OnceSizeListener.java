/*
 * Waits for a global layout pass in which the view has a positive width and height, passes both to
 * the callback once, then unregisters itself through ViewUtils so later layouts do not call it
 * again.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnceSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Function2<Integer, Integer, Unit> sizeCallback;

    public OnceSizeListener(View view, Function2<Integer, Integer, Unit> sizeCallback) {
        this.view = view;
        this.sizeCallback = sizeCallback;
    }

    @Override
    public void onGlobalLayout() {
        // A pass where either size is still zero is ignored, and the listener stays registered.
        if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
            this.sizeCallback.invoke(Integer.valueOf(this.view.getWidth()), Integer.valueOf(this.view.getHeight()));
            ViewUtils.removeOnGlobalLayoutListener(this.view.getViewTreeObserver(), this);
        }
    }
}
