/*
 * A fixed-size countdown badge that inflates its own layout and finds a title, a countdown text, a
 * circular progress view and a cover image inside it. It places itself at the bottom-end corner of
 * its FrameLayout parent. updateCountDownTime writes the remaining seconds into the text, and hide
 * removes the badge and its countdown parts from layout.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CountDownView3 extends FrameLayout {
    /**
     * Pixel sizes are computed once, when the class loads, from fixed dp values: an 86dp square
     * badge and a 100dp bottom margin.
     */
    public static final int WIDTH = DimensionUtils2.px(DpConverter2.dp(86));
    public static final int HEIGHT = DimensionUtils2.px(DpConverter2.dp(86));
    public static final int BOTTOM_MARGIN = DimensionUtils2.px(DpConverter2.dp(100));
    public static final int SMALL_SIZE = DimensionUtils2.px(DpConverter2.dp(24));
    public ObjectAnimator animator;
    public final CircularProgressView4 progressView;
    public final SmartImageView coverImage;
    public final TextOverlayView countDownText;
    public final TuxTextView titleText;

    public CountDownView3(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Passing true attaches the inflated children to this view, so the findViewById calls
        // below can find them.
        ViewUtils5.inflate(ViewUtils5.inflaterFrom(context), R.layout.bpf, this, true);
        titleText = (TuxTextView) CountDownView3.this.findViewById(R.id.drf);
        countDownText = (TextOverlayView) CountDownView3.this.findViewById(R.id.ep4);
        progressView = (CircularProgressView4) CountDownView3.this.findViewById(R.id.rio);
        coverImage = (SmartImageView) CountDownView3.this.findViewById(R.id.drp);
        LayoutParams layoutParams = new LayoutParams(WIDTH, HEIGHT);
        // END rather than RIGHT lets the badge follow the layout direction, so it sits bottom-left
        // in right-to-left layouts.
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        layoutParams.bottomMargin = BOTTOM_MARGIN;
        layoutParams.setMarginEnd(0);
        ViewTracker.track(CountDownView3.this);
        setLayoutParams(layoutParams);
    }

    /**
     * Builds the text from the seconds value followed by 's'. For example, 5 gives "5s".
     */
    public final void updateCountDownTime(long second) {
        Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateCountDownTime: ").append(second)));
        // findViewById returns null when the layout lacks that id, so each child is checked before
        // use.
        if (countDownText != null) {
            countDownText.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(second).append('s')));
        }
    }

    /**
     * Besides the container, the text and the progress view are also set to GONE, so they stay
     * hidden if only the container is made visible again.
     */
    public final void hide() {
        ViewUtils5.setVisibility(View.GONE, CountDownView3.this);
        if (countDownText != null) {
            ViewUtils5.setVisibility(View.GONE, countDownText);
        }
        if (progressView != null) {
            ViewUtils5.setVisibility(View.GONE, progressView);
        }
    }
}
