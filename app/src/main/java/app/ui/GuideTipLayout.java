/*
 * A LinearLayout that inflates its tip content into itself when constructed and lets callers fade,
 * recolor or hide that content. The constructor fills contentView and tipView, and the other
 * methods act on those two fields.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class GuideTipLayout extends LinearLayout {

    public final void hide() {
        // With View.GONE the tip also stops taking layout space.
        ViewUtils.setVisibility(View.GONE, contentView);
    }

    public final void setContentAlpha(float v) {
        // contentView is public and non-final, so it is checked for null before the alpha is
        // applied.
        if (this.contentView != null) {
            ViewUtils.setAlpha(this.contentView, v);
        }
    }

    public final void setTextColor(int color) {
        this.tipView.setTextColor(color);
    }

    public GuideTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflates with this view as the parent. The returned view becomes contentView, which hide
        // and setContentAlpha act on.
        this.contentView = ViewUtils.inflate(R.layout.qc, ViewUtils.getInflater(this.getContext()), this);
        this.tipView = (TuxTextView) this.contentView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.ck1);
    }

    public View contentView;
    public TuxTextView tipView;
}
