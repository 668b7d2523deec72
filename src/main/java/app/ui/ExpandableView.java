/*
 * A LinearLayout that shows text with a toggle icon, switching the text between a collapsed and an
 * expanded line limit read from XML attributes (defaults 2 and 6). setIsExpanded applies the limit
 * and the icon together and records the state. measureHeight lays out the text offline with a
 * StaticLayout so both limits can be compared. The constructor hides the icon when the two heights
 * match, since expanding would show nothing more.
 */
package app.ui;

import Y.ACListenerS144S0100000_26;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExpandableView extends LinearLayout {
    public final int collapsedMaxLines;
    public boolean isExpanded;
    public Function1<? super Boolean, Unit> onToggleClick;
    public final LiveIconView iconView;
    public final int expandedMaxLines;
    public final ScalableTextView2 textView;

    public ExpandableView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflation must come before the findViewById calls below, which look up the text and icon
        // inside the inflated layout; either may be missing, hence the null checks throughout the
        // class.
        LinearLayout.inflate(context, R.layout.gya, this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.ExpandableTextView, 0, 0);
        this.collapsedMaxLines = obtainStyledAttributes.getInt(R$styleable.ExpandableTextView_ttlive_collapsed_maxlines, 2);
        this.expandedMaxLines = obtainStyledAttributes.getInt(R$styleable.ExpandableTextView_ttlive_expanded_maxlines, 6);
        // The TypedArray is recycled right after both limits are read, as the platform requires.
        obtainStyledAttributes.recycle();
        this.textView = (ScalableTextView2) findViewById(R.id.yne);
        this.iconView = (LiveIconView) findViewById(R.id.lgl);
        // Starting collapsed sets the collapsed line limit and its icon before any height check
        // runs.
        setIsExpanded(false);
        LiveIconView liveIconView = this.iconView;
        if (liveIconView != null) {
            ViewUtils5.setOnClickListener(liveIconView, new ACListenerS144S0100000_26(this, 273));
        }
        // measureHeight relies on the text view's measured width, which is only valid after
        // layout, so before the first layout or while one is pending the height comparison is
        // handed to a layout-change listener.
        if (!isLaidOut() || isLayoutRequested()) {
            addOnLayoutChangeListener(new MultiLayoutChangeListener3(this, 6));
        } else if (measureHeight(false) == measureHeight(true) && liveIconView != null) {
            // Nothing to expand: hide the toggle
            LiveUtilsKt.setGone(liveIconView);
        }
    }

    // Height of the view with the collapsed (true) or expanded (false) line limit, margins included
    public final int measureHeight(boolean z) {
        int topMargin;
        int bottomMargin;
        ScalableTextView2 scalableTextView2 = this.textView;
        if (scalableTextView2 == null) {
            return 0;
        }
        // Usable width excludes compound padding on both sides; before layout the measured width
        // is not meaningful, so neither is the result.
        int availableWidth = (scalableTextView2.getMeasuredWidth() - scalableTextView2.getCompoundPaddingStart()) - scalableTextView2.getCompoundPaddingEnd();
        // Uses the same text, paint and line spacing as the view; only the collapsed variant
        // ellipsizes at the end. With limits 2 and 6, a four-line text measures two lines
        // collapsed and four expanded, so the heights differ and the icon stays visible.
        StaticLayout build = StaticLayout.Builder.obtain(scalableTextView2.getText(), 0, scalableTextView2.getText().length(), scalableTextView2.getPaint(), availableWidth).setIncludePad(false).setEllipsize(z ? TextUtils.TruncateAt.END : null).setMaxLines(z ? this.collapsedMaxLines : this.expandedMaxLines).setLineSpacing(scalableTextView2.getLineSpacingExtra(), scalableTextView2.getLineSpacingMultiplier()).build();
        // Adds this container's own padding and margins, not the text view's; both variants add
        // the same amount, so only the text height decides whether they compare equal.
        int height = build.getHeight() + getPaddingTop() + getPaddingBottom();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
        } else {
            topMargin = 0;
        }
        int i3 = height + topMargin;
        ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
        } else {
            bottomMargin = 0;
        }
        return i3 + bottomMargin;
    }

    public final CharSequence getText() {
        CharSequence text;
        ScalableTextView2 scalableTextView2 = this.textView;
        if (scalableTextView2 == null || (text = scalableTextView2.getText()) == null) {
            // Falls back to an empty string when the text view or its text is missing, so callers
            // never get null.
            return "";
        }
        return text;
    }

    public final void setIsExpanded(boolean z) {
        if (z) {
            ScalableTextView2 scalableTextView2 = this.textView;
            if (scalableTextView2 != null) {
                scalableTextView2.setMaxLines(this.expandedMaxLines);
            }
            LiveIconView liveIconView2 = this.iconView;
            if (liveIconView2 != null) {
                liveIconView2.setImageResource(R.drawable.esq);
            }
        } else {
            ScalableTextView2 scalableTextView22 = this.textView;
            if (scalableTextView22 != null) {
                scalableTextView22.setMaxLines(this.collapsedMaxLines);
            }
            LiveIconView liveIconView3 = this.iconView;
            if (liveIconView3 != null) {
                liveIconView3.setImageResource(R.drawable.esr);
            }
        }
        // The flag is stored after the view is updated; calling again with the same value just
        // reapplies the same limit and icon.
        this.isExpanded = z;
    }

    public final void setText(CharSequence charSequence) {
        ScalableTextView2 scalableTextView2 = this.textView;
        if (scalableTextView2 != null) {
            // This method only swaps the text and does not itself repeat the constructor's height
            // comparison for the icon.
            scalableTextView2.setText(charSequence);
        }
    }

    public final void setToggleClickListener(Function1<? super Boolean, Unit> function1) {
        this.onToggleClick = function1;
    }
}
