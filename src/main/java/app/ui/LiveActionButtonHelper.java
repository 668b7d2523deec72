/*
 * Maps LiveActionButton styleable attributes onto the button and its child views. getStyleableIds
 * names the attribute set that StyleableViewHelper resolves. applyAttributes visits only the
 * indices that actually hold a value, so attributes left unset never touch the view, and each
 * index is sent to one setter. applyAttributeSet swaps in a fixed default style attribute before
 * delegating.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.app.R;

public final class LiveActionButtonHelper extends StyleableViewHelper<LiveActionButton> {
    public LiveActionButtonHelper(LiveActionButton view) {
        super(view);
    }

    @Override
    public final int[] getStyleableIds() {
        return R.styleable.LiveActionButton;
    }

    @Override
    public final void applyAttributes(TypedArray attrs) {
        // getIndexCount counts only the attributes that have values, and getIndex maps each
        // position back to its styleable index.
        final int count = attrs.getIndexCount();

        for (int i=0; i < count; i++) {
            final int attr = attrs.getIndex(i);

            if (attr == R.styleable.LiveActionButton_android_textAppearance) {
                int resid = attrs.getResourceId(attr, 0);
                if (resid != 0) {
                    // A resource id of 0 means there is no appearance reference, so the label
                    // keeps its current text style.
                    view.textView.setTextAppearance(resid);
                }
            } else if (attr == R.styleable.LiveActionButton_lineHeight) {
                int lineHeight = attrs.getDimensionPixelSize(attr, 0);
                TextViewUtils6.setLineHeight(view.textView, lineHeight);
            } else if (attr == R.styleable.LiveActionButton_liveActionButtonElementColor) {
                // One colour list drives both the icon tint and the label colour, so they change
                // together across states; a null result leaves both as they were.
                ColorStateList colors = ColorAttributes.getColorStateList(view.getContext(), attrs, attr);
                if (colors != null) {
                    ImageTintHelper.setImageTintList(view.iconView, colors);
                    view.textView.setTextColor(colors);
                }
            } else if (attr == R.styleable.LiveActionButton_android_padding) {
                int padding = attrs.getDimensionPixelSize(attr, 0);
                // A single android:padding value is used for all four sides.
                view.setPadding(padding, padding, padding, padding);
            } else if (attr == R.styleable.LiveActionButton_android_orientation) {
                LinearLayout layout = (LinearLayout) view;
                layout.setOrientation(attrs.getInt(attr, -1));
            } else if (attr == R.styleable.LiveActionButton_android_background) {
                // A null drawable, for example from @null, clears the background.
                view.setBackground(attrs.getDrawable(attr));
            } else if (attr == R.styleable.LiveActionButton_icon) {
                // A missing icon reference calls setIcon(null), which hides the icon view and
                // centers the label.
                int resid = attrs.getResourceId(attr, 0);
                if (resid != 0) {
                    view.setIcon(DrawableLoader3.load(view.getContext(), resid));
                } else {
                    view.setIcon(null);
                }
            } else if (attr == R.styleable.LiveActionButton_android_text) {
                // Text is read through ViewUtils5.getTextValue and passed straight to the label.
                view.setText(ViewUtils5.getTextValue(attrs, attr));
            }
        }
    }

    // The given style arguments are ignored; the default style attribute is always used.
    @Override
    public final void applyAttributeSet(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The constructor of LiveActionButton passes the same attribute, so both paths resolve to
        // one default style.
        super.applyAttributeSet(attrs, com.ss.android.ugc.tiktok.lite.R.attr.c3h, 0);
    }
}
