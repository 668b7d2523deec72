/*
 * Builds a rounded, vertically centered row by inflating a layout that holds an emoji view and a
 * text view. It applies a theme background color when one resolves and sets a 16 dp corner radius
 * and pressed foreground.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;
import kotlin.math.MathKt;

public final class EmojiTextRow extends RoundedLinearLayout {
    public final TuxTextView emojiView;
    public final TuxTextView textView;
    public final View contentView;
    public String text;

    public EmojiTextRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        this.text = "";
        // The inflated root is kept, and both child lookups go through it, so if it is null both
        // views stay null.
        this.contentView = ViewUtils5.inflate(R.layout.fq_, ViewUtils5.layoutInflater(context), this);

        // The background is left as it is when the theme attribute does not resolve to a color.
        Integer backgroundColor = ThemeAttrResolver2.resolveColorAttr(R.attr.yz, context);
        if (backgroundColor != null) {
            setBackgroundColor(backgroundColor.intValue());
        }

        // The radius and the pressed foreground both derive from 16
        // dp.
        setGravity(Gravity.CENTER_VERTICAL);
        setRadius(MathKt.roundToInt(DpConverter2.dpToPxInt(16)));
        ViewTouchUtils.setPressedForeground(this, DpConverter2.dpToPxInt(16));

        View view = this.contentView;
        this.emojiView = view != null ? (TuxTextView) view.findViewById(R.id.gko) : null;

        View view2 = this.contentView;
        this.textView = view2 != null ? (TuxTextView) view2.findViewById(R.id.text) : null;
    }
}
