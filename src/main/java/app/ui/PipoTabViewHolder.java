/*
 * Tab header view that keeps the label TextView, its config and the root view, and tolerates a
 * missing label.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

public final class PipoTabViewHolder implements TabHeaderView {
    public final TextView textView;
    public final TabViewConfig config;
    public final View view;

    @Override
    public final int getLayoutType() {
        // The result is the root view's width, which is 0 until layout has run.
        return this.getView().getWidth();
    }

    @Override
    public final float getTextWidth() {
        TextView textView = this.textView;
        if (textView != null) {
            Paint paint = textView.getPaint();
            if (paint != null) {
                return paint.measureText(this.config.text);
            }
        }
        return 0.0F;
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final void setText(String text) {
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(text);
        }
    }

    public PipoTabViewHolder(TextView textView, TabViewConfig config, View view) {
        this.textView = textView;
        this.config = config;
        this.view = view;
    }
}
