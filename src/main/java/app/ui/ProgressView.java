/*
 * Centered percentage indicator made of a 40dp CircularProgressView3 ring and a single-line
 * TuxTextView label over a theme-colored background; setProgress$im_base_release keeps both in
 * step.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressView extends FrameLayout {

    public final CircularProgressView3 progressRing;

    public final TuxTextView label;

    public final void setProgress$im_base_release(int percent) {
        // The value goes to both views unchanged: 45 sets the ring to 45 and the label text to
        // 45%.
        progressRing.setProgressAnimated(percent, false);
        label.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(percent).append('%')));
        invalidate();
    }

    public ProgressView(Context context) {
        super(context, null, 0);
        CircularProgressView3 circularProgressView3 = new CircularProgressView3(context, null, 6);
        this.progressRing = circularProgressView3;
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setTextColorRes(R.attr.ys);
        tuxTextView.setMaxLines(1);
        tuxTextView.setTuxFont(72);
        tuxTextView.setTextAlignment(4);
        this.label = tuxTextView;
        setBackgroundColor(ButtonViewFactory.resolveColor(R.attr.a0k, context));
        addView(circularProgressView3, new FrameLayout.LayoutParams(DimensionUtils2.dpToPx(DpConverter2.toFloat(Integer.valueOf(40))), DimensionUtils2.dpToPx(DpConverter2.toFloat(Integer.valueOf(40))), 17));
        // Added after the ring, so the label is drawn on top of it at the same centered position.
        addView(tuxTextView, new FrameLayout.LayoutParams(-2, -2, 17));
    }

}
