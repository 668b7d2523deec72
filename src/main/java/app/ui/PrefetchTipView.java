/*
 * Frame layout that inflates its tip layout into itself and keeps the text view found there; the
 * constructor styles that view, and the show and hide animator fields are not set by it.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PrefetchTipView extends FrameLayout {
    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;
    public final TuxTextView textView;

    public PrefetchTipView(Context context) {
        super(context, null, 0);
        TuxTextView tipText = (TuxTextView) FrameLayout.inflate(context, R.layout.a1c, this).findViewById(R.id.gm8);
        tipText.LJJJJ(32.0f);
        LiveIconVisibility.applyStyle(tipText, 5);
        this.textView = tipText;
    }
}
