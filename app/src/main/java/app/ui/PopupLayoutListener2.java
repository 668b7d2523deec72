/*
 * On each global layout, asks the stored popup to update its peek height, using the mode and two
 * flags fixed at construction.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.bytedance.hybrid.spark.page.SparkPopup;

public final class PopupLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SparkPopup popup;
    public final boolean animate;
    public final boolean immediate;
    public final int heightMode;

    @Override
    public void onGlobalLayout() {
        // Runs on every global layout pass while the listener stays registered.
        popup.updatePeekHeight(heightMode, animate, immediate);
    }

    /**
     * The constructor takes the mode last, but updatePeekHeight takes it first.
     */
    public PopupLayoutListener2(SparkPopup popup, boolean animate, boolean immediate, int heightMode) {
        this.popup = popup;
        this.animate = animate;
        this.immediate = immediate;
        this.heightMode = heightMode;
    }
}
