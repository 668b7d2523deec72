/*
 * Pre-draw listener that runs once and limits a LinearLayout to maxWidth, shrinking it and
 * cancelling the current draw when the measured width is larger.
 */
package app.ui;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public final class LinearWidthFitListenerAlt implements ViewTreeObserver.OnPreDrawListener {
    public final float maxWidth;
    public final LinearLayout layout;
    public final MultiAnchorSettingItem settingItem;

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        ViewTreeObserver vto = layout.getViewTreeObserver();
        if (vto != null) {
            // Unregistering first keeps this a single check, and the matching
            // ViewTreeObserverRegistry entry is removed too.
            vto.removeOnPreDrawListener(this);
            ViewTreeObserverRegistry.unregisterObserver(vto, this, ViewTreeObserver.OnPreDrawListener.class);
        }
        if (layout.getMeasuredWidth() > maxWidth) {
            MultiAnchorSettingItem.setViewSize(layout, Float.valueOf(maxWidth), -1);
            // Cancels this draw after resizing, e.g. a measured 400 against max 300 becomes 300; a
            // width at or below the max draws unchanged.
            return false;
        }
        return true;
    }

    public LinearWidthFitListenerAlt(LinearLayout linearLayout, float f, MultiAnchorSettingItem multiAnchorSettingItem) {
        this.layout = linearLayout;
        this.maxWidth = f;
        this.settingItem = multiAnchorSettingItem;
    }
}
