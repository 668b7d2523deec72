/*
 * Custom FrameLayout that attaches layout R.layout.azl to itself when built and exposes two child
 * views, each looked up by id on first access and then cached. Static helpers shorten strings with
 * an ellipsis and apply spans with clamped bounds.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class AdTagLayout extends FrameLayout {
    public LinearLayout adTagLayout;
    public TuxTextView adTag;

    public AdTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Passes this view as the root with attach set to true.
        ViewUtils5.inflate(ViewUtils5.from(context), R.layout.azl, this, true);
    }

    /**
     * Keeps length characters plus "...", or length-1 characters plus "... ", so both results are
     * length+3 long; at least one character is always kept. Example: length 5 and "abcdefgh" give
     * "abcde..." or "abcd... ". Text shorter than the kept count makes substring throw.
     */
    public static String ellipsize(int length, String text, boolean addTrailingSpace) {
        return addTrailingSpace
                ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(text.substring(0, Math.max(length - 1, 1))).append("... "))
                : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(text.substring(0, Math.max(length, 1))).append("..."));
    }

    /**
     * Puts reversed bounds back in order and clamps them to the builder's length; flag 33 is
     * SPAN_EXCLUSIVE_EXCLUSIVE. Example: start 10, end 4 and length 6 give 4..6. A Throwable from
     * setSpan, such as when start is already past the length, is dropped and no span is set.
     */
    public static void setSpanSafe(SpannableStringBuilder builder, Object span, int start, int end) {
        int safeStart = Math.max(0, Math.min(start, end));
        int safeEnd = Math.min(builder.length(), Math.max(start, end));
        try {
            builder.setSpan(span, safeStart, safeEnd, 33);
        } catch (Throwable e) {

        }
    }

    /**
     * Looks the view up on the first call and caches it. A null result is looked up again on the
     * next call, and a value passed to the setter replaces the cache.
     */
    public final LinearLayout getAdTagLayoutFromXml() {
        return this.adTagLayout != null ? this.adTagLayout : (this.adTagLayout = (LinearLayout)this.findViewById(R.id.yu));
    }
    public final void setAdTagLayoutFromXml(LinearLayout layout) {
        this.adTagLayout = layout;
    }

    public final TuxTextView getAdTagFromXml() {
        return this.adTag != null ? this.adTag : (this.adTag = (TuxTextView)this.findViewById(R.id.a4e));
    }
    public final void setAdTagFromXml(TuxTextView textView) {
        this.adTag = textView;
    }
}
