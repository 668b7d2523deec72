/*
 * Tab header view that wraps an already-inflated view, an optional TextView inside it, and the
 * config holding the tab text. The TextView may be null, and each method that uses it guards for
 * that.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

public final class NearbyTabItemView implements TabHeaderView {
    public final ViewConfig3 model;
    public final View view;

    /**
     * May be null when the layout has no text1 view; setText and getTextWidth then do nothing or
     * return 0.
     */
    public final TextView textView;

    public NearbyTabItemView(TextView textView, ViewConfig3 viewConfig3, View view) {
        this.textView = textView;
        this.model = viewConfig3;
        this.view = view;
    }

    @Override // app.ui.TabHeaderView
    public final View getView() {
        return this.view;
    }

    @Override // app.ui.TabHeaderView
    public final void setText(String str) {
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(str);
        }
    }

    @Override // app.ui.TabHeaderView
    public final int getLayoutType() {
        // Returns the view's current width in pixels, which is 0 before the view has been laid
        // out.
        return getView().getWidth();
    }

    @Override // app.ui.TabHeaderView
    public final float getTextWidth() {
        Paint paint;
        TextView textView = this.textView;
        if (textView == null || (paint = textView.getPaint()) == null) {
            return 0.0f;
        }
        // Measures the config's text with the label's paint, not whatever setText last set.
        // Example: with model.text "Nearby" the result is that string's width at the label's
        // current text size.
        return paint.measureText(this.model.text);
    }
}
