/*
 * Builds a rounded row from an inflated layout, with a theme background, a 14 dp corner radius, a
 * 10 dp pressed foreground and a right arrow icon. The emoji and text views are looked up by id on
 * first access and cached, and the setters can replace the cached views.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ArrowTextRow extends RoundedLinearLayout {

    public TuxTextView emojiView;
    public TuxTextView textView;

    public ArrowTextRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // The inflated view is not kept; child views are found later by id on this layout.
        ViewUtils5.inflate(R.layout.fpb, ViewUtils5.layoutInflater(context), this);

        Integer backgroundColor = ThemeAttrResolver2.resolveColorAttr(R.attr.yy, getContext());
        if (backgroundColor != null) {
            setBackgroundColor(backgroundColor.intValue());
        }

        // 16 is Gravity.CENTER_VERTICAL.
        setGravity(16);
        setRadius(DimensionUtils2.toPixelInt(DpConverter2.dpToPxInt(14)));
        ViewTouchUtils.setPressedForeground(this, DpConverter2.dpToPxInt(10));

        TuxIconView arrowIcon = (TuxIconView) findViewById(R.id.w0y);
        if (arrowIcon != null) {
            IconDrawableBuilder arrowDrawable = new IconDrawableBuilder();
            // The same flag picks both the arrow icon and its tint attribute, so the two always
            // switch together.
            arrowDrawable.iconRes = LottieFlags.isEnabled() ? R.raw.icon_arrow_right_ltr : R.raw.icon_arrow_right_fill_ltr;
            arrowDrawable.tintAttr = LottieFlags.isEnabled() ? R.attr.a0r : R.attr.cw;
            arrowIcon.setTuxIcon(arrowDrawable);
        }
    }

    public final TuxTextView getEmojiFromXml() {
        View view = this.emojiView;
        // A null field means the view has not been looked up yet. A set value, including one from
        // the setter, is returned without searching.
        if (view == null) {
            view = findViewById(R.id.gko);
            this.emojiView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final TuxTextView getTextFromXml() {
        View view = this.textView;
        if (view == null) {
            view = findViewById(R.id.text);
            this.textView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final void setEmojiFromXml(TuxTextView textView) {
        this.emojiView = textView;
    }

    public final void setTextFromXml(TuxTextView textView) {
        this.textView = textView;
    }
}
