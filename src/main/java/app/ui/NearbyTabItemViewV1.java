/*
 * Tab header view that inflates its own layout from the config's context when constructed, and
 * finds its label via android.R.id.text1. setText ignores its argument. Width queries read the
 * inflated view and measure the config's text.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class NearbyTabItemViewV1 implements TabHeaderView {
    public final ViewConfig3 model;
    public final View view;

    public final TextView textView;

    @Override // app.ui.TabHeaderView
    public final void setText(String str) {
    }

    public NearbyTabItemViewV1(ViewConfig3 viewConfig3) {
        this.model = viewConfig3;
        // Inflation happens in the constructor, so building an instance needs an activity
        // reachable from viewConfig3.context.
        View createView = ViewPreloader.createView(R.layout.fvt, TuxDialogHelper.findActivity(viewConfig3.context));
        this.view = createView;
        // Null when the inflated layout has no text1 view; getTextWidth checks for this.
        this.textView = (TextView) createView.findViewById(android.R.id.text1);
    }

    @Override // app.ui.TabHeaderView
    public final View getView() {
        return this.view;
    }

    @Override // app.ui.TabHeaderView
    public final int getLayoutType() {
        // Returns the inflated view's width in pixels, 0 until it is laid out.
        return getView().getWidth();
    }

    @Override // app.ui.TabHeaderView
    public final float getTextWidth() {
        Paint paint;
        TextView textView = this.textView;
        // Without a label or its paint the text width is reported as 0.
        if (textView == null || (paint = textView.getPaint()) == null) {
            return 0.0f;
        }
        return paint.measureText(this.model.text);
    }
}
