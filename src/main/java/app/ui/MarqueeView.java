/*
 * Shows a line of styled text inside a horizontal scroll view, with fade views at both edges, and
 * schedules an automatic scroll. The layout is inflated in the constructor, but the child views
 * are looked up only in onAttachedToWindow. Until the view is attached, the text accessors do
 * nothing. bindText sets or hides the text, checkScrollable queues a delayed scroll task, and
 * onDetachedFromWindow cancels that task and the animator listeners.
 */
package app.ui;

import Y.ARunnableS23S0101000_13;
import Y.ARunnableS98S0100000_13;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class MarqueeView extends FrameLayout {
    public boolean attached;
    public HorizontalScrollView scrollView;
    public LinearLayout linearContainer;
    public View alphaLeftView;
    public View alphaRightView;
    public BadgeView textView;
    public ValueAnimator animator;
    /**
     * Holds the one pending scroll task so it can be cancelled before a new one is posted or when
     * the view detaches.
     */
    public ARunnableS23S0101000_13 scrollRunnable;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        CommonUtils.inflate(CommonUtils.getInflater(context), R.layout.h1i, this, true);
    }

    public String getText() {
        CharSequence text;
        BadgeView textView = this.textView;
        // Returns an empty string, never null, both before attach (textView is still unset) and
        // when the view holds no text.
        if (textView == null || (text = textView.getText()) == null) {
            return "";
        }
        return text.toString();
    }

    public void setTextSize(float size) {
        BadgeView textView = this.textView;
        if (textView != null) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so size is in dp; before attach the call is
            // silently dropped.
            textView.setTextSize(1, size);
        }
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        findViewById(R.id.dmc);
        this.scrollView = (HorizontalScrollView) findViewById(R.id.tdt);
        this.textView = (BadgeView) findViewById(R.id.zm7);
        this.linearContainer = (LinearLayout) findViewById(R.id.myw);
        this.alphaLeftView = findViewById(R.id.view_alpha_left);
        this.alphaRightView = findViewById(R.id.view_alpha_right);
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
        HandlerHook.viewRemoveCallbacks(this, this.scrollRunnable);
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }
        this.scrollRunnable = null;
        this.animator = null;
    }

    public void checkScrollable(int width) {
        View view = this.scrollView;
        LiveLogger.info("MarqueeView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scroll width is ").append(width).append(", scroll X is ").append(view != null ? Integer.valueOf(view.getScrollX()) : null)));
        // Widths under 10dp schedule nothing and leave any earlier pending task in place;
        // otherwise the old task is removed first, so at most one is pending, and the new one runs
        // after 1000 ms.
        if (width >= (int) DisplayUtils.dpToPx(10.0F)) {
            HandlerHook.viewRemoveCallbacks(this, this.scrollRunnable);
            ARunnableS23S0101000_13 aRunnableS23S0101000_13 = new ARunnableS23S0101000_13(width, this, 3);
            this.scrollRunnable = aRunnableS23S0101000_13;
            HandlerHook.viewPostDelay(this, aRunnableS23S0101000_13, 1000L);
        }
    }

    public static void bindText(final MarqueeView marqueeView, SpannableStringBuilder spannable) {
        // When the a0.LJJJ check on the spannable holds, the view goes to GONE (8),
        // animateVisibility gets the old and new visibility, and no text is set.
        if (a0.LJJJ(spannable)) {
            int oldVisibility = marqueeView.getVisibility();
            marqueeView.setVisibility(8);
            AttachInfoRecomputeHelper.animateVisibility(oldVisibility, 8, marqueeView);
            return;
        }
        TextView textView = marqueeView.textView;
        if (textView != null) {
            textView.setText(spannable);
        }
        // The follow-up runnable is posted rather than run inline, so it runs after this call
        // returns with the new text already set.
        HandlerHook.viewPost(marqueeView, new ARunnableS98S0100000_13(marqueeView, 226));
    }
}
