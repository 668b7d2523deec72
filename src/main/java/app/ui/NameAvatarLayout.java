/*
 * Avatar view that shows a name cut to fit its width over a rounded, colored background. The
 * constructor inflates the layout into this frame and finds the content view and its text view,
 * and bind then sets the text first and the background second. setName strips spaces and uses a
 * binary search to keep the longest prefix whose measured width fits the container width minus
 * 8dp. setAvatarBgColor resolves the given color string, uses a theme color when that fails or is
 * absent, and paints it as a gradient drawable with maximal corner radius.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.StringsKt;

public final class NameAvatarLayout extends FrameLayout {
    public final View contentView;
    public final TuxTextView nameText;

    public NameAvatarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View.inflate(context, R.layout.eau, this);
        this.contentView = findViewById(R.id.t2f);
        this.nameText = (TuxTextView) this.contentView.findViewById(R.id.z6m);
    }

    /**
     * Width is chosen in this order: a positive layout-params width, then the parent view's width
     * if it is positive, else 32dp in pixels. For example, params width 0 with a parent 200px wide
     * gives 200, and before layout a zero parent width gives the 32dp fallback.
     */
    private final int getContainerWidth() {
        int layoutWidth = -1;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (!(layoutParams == null || (layoutWidth = layoutParams.width) <= 0)) {
            return layoutWidth;
        }
        ViewParent parent = getParent();
        if (parent instanceof View) {
            View view = (View) parent;
            if (view != null) {
                int width = view.getWidth();
                return width <= 0 ? DimensionUtils2.toPixelSize(DpConverter2.dpToPx(32)) : width;
            }
        } else if (layoutWidth <= 0) {
            return DimensionUtils2.toPixelSize(DpConverter2.dpToPx(32));
        }
        return layoutWidth;
    }

    private final void setAvatarBgColor(String colorString) {
        Integer num;
        if (colorString != null) {
            Object result;
            try {
                // Any exception while resolving the string is caught as a ResultFailure instead of
                // propagating, so a bad color string leads to the theme color.
                result = SchemaIconLoader.colorResourceId(getContext(), colorString);
                Result2.constructor_impl(result);
            } catch (Throwable e) {
                result = new ResultFailure(e);
                Result2.constructor_impl(result);
            }
            num = (Integer) (Result2.isFailure_impl(result) ? null : result);
            // Fall back to the theme color when the given color can't be resolved
            if (num == null) {
                num = ThemeAttrResolver2.resolveThemeColor(R.attr.t7, getContext());
                if (num == null) {
                    num = ThemeAttrResolver2.resolveThemeColor(R.attr.t7, getContext());
                }
            }
        } else {
            num = ThemeAttrResolver2.resolveThemeColor(R.attr.t7, getContext());
        }
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.defaultColor = num;
        // The maximal corner radius makes the corners as round as the shape allows.
        builder.cornerRadius = Float.MAX_VALUE;
        this.contentView.setBackground(builder.build(getContext()));
    }

    private final void setName(String name) {
        // All spaces are removed before measuring, so "Ann Lee" is shown as "AnnLee" or a prefix
        // of it.
        String compactName = StringsKt.replace(name, " ", "", false);
        // The room for text is the container width minus 8dp; with the 32dp fallback this leaves
        // 24dp.
        float containerWidth = (float) (getContainerWidth() - DimensionUtils2.toPixelSize(DpConverter2.dpToPx(8)));
        Paint paint = this.nameText.getPaint();
        int high = compactName.length();
        int low = 0;
        int fitLength = 0;
        // Binary search for the longest prefix that fits into the available width
        while (low <= high) {
            // The search runs over prefix lengths 0 to length, and each prefix that fits raises
            // low. For example, with a length of 5 where 3 characters fit: mid 2 fits, mid 4
            // fails, mid 3 fits, and the loop ends with fitLength 3.
            int mid = (low + high) / 2;
            if (paint.measureText(compactName.substring(0, mid)) <= containerWidth) {
                fitLength = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        TuxTextView tuxTextView = this.nameText;
        // If not even one character fits, or the name is empty, the text is cleared.
        if (fitLength > 0) {
            String substring = compactName.substring(0, fitLength);
            tuxTextView.setText(substring);
            return;
        }
        tuxTextView.setText("");
    }

    /**
     * The name is measured against the current width, so calling this before layout usually fits
     * the text to the layout-params width or the 32dp fallback.
     */
    public final void bind(String name, String colorString) {
        setName(name);
        setAvatarBgColor(colorString);
    }
}
