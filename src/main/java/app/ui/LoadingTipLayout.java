/*
 * A FrameLayout that inflates R.layout.q0 into itself, sets the tip text from R.string.kps, and
 * gets an 8 dp rounded background colored from a theme attribute.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LoadingTipLayout extends FrameLayout {
    public TuxTextView loadingTipView;
    /**
     * Looks up R.id.z4x once and caches it in loadingTipView; a null result is not cached, so a
     * later call searches again.
     */
    private TuxTextView getLoadingTipTv() {
        View view = this.loadingTipView;
        if (view == null) {
            view = findViewById(R.id.z4x);
            this.loadingTipView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public LoadingTipLayout(ThemedContext context) {
        super(context, null, 0);
        ViewUtils5.inflateInto(R.layout.q0, ViewUtils5.getLayoutInflater(context), this);
        TextView loadingTipTv = getLoadingTipTv();
        // The text is set only if the inflated layout contains that id; otherwise the constructor
        // goes on to the background.
        if (loadingTipTv != null) {
            loadingTipTv.setText(StringResolver5.getString(R.string.kps));
        }

        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.defaultColorRes = R.attr.yq;
        builder.radius = DpConverter2.toPx(8);
        setBackground(builder.build(context));
    }
}
