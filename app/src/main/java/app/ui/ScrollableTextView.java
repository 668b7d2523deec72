/*
 * Horizontally scrolling wrapper around one ScalableTextView2 child, exposing its text as a String
 * or a Spannable. The constructor reads DisplayUtils3.isRtl() once and stores it in rtl and in the
 * layoutDirection and textDirection fields, which the overridden getters return in place of the
 * view's own values. resetScroll cancels any scrollAnimator and jumps to the start edge for that
 * direction.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ScrollableTextView extends HorizontalScrollView {
    public static final int INITIAL_SCROLL_X = 0;
    public Animator scrollAnimator;
    public final ScalableTextView2 textView;
    public int layoutDirection;
    public final boolean rtl;
    public int textDirection;

    public final void resetScroll() {
        Animator animator = this.scrollAnimator;
        if (animator != null) {
            animator.cancel();
        }
        // In RTL the start edge is the right end, e.g. child width 500 and view width 200 give
        // scrollX 300; in LTR it is 0.
        setScrollX(this.rtl ? this.textView.getWidth() - getWidth() : 0);
    }

    @Override // android.view.View
    public int getLayoutDirection() {
        return this.layoutDirection;
    }

    public final Spannable getSpan() {
        return SpannableString.valueOf(this.textView.getText());
    }

    public final String getText() {
        return this.textView.getText().toString();
    }

    @Override // android.view.View
    public int getTextDirection() {
        return this.textDirection;
    }

    public final void setSpan(Spannable spannable) {
        this.textView.setText(spannable);
    }

    public final void setText(String text) {
        this.textView.setText(text);
    }

    public ScrollableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.textView = new ScalableTextView2(context, null);
        this.layoutDirection = 1;
        this.textDirection = 4;
        // NoopTouchListener returns true, so touches are consumed before the scroll view's own
        // handling and the user cannot drag it; scrolling comes only from code.
        setOnTouchListener(NoopTouchListener.INSTANCE);
        addView(this.textView);
        boolean isRtl = DisplayUtils3.isRtl();
        this.rtl = isRtl;
        // These values equal View.LAYOUT_DIRECTION_RTL (1) or LTR (0), and View.TEXT_DIRECTION_RTL
        // (4) or LTR (3) on the next line.
        this.layoutDirection = isRtl ? 1 : 0;
        this.textDirection = isRtl ? 4 : 3;
        this.textView.setTextColor(DisplayUtils3.getThemedColor(R.attr.fmf, context));
        this.textView.applyStyle(R.style.a7r);
    }
}
