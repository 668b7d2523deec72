/*
 * Animatable integer property for a view's border width. set redraws the stroke of a gradient
 * background in a theme color and records the width in a tag; get returns that recorded width, or
 * 0 if none is recorded.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Property;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class StrokeWidthProperty extends Property {
    public final View targetView;

    public StrokeWidthProperty(View targetView, Class<Integer> type) {
        super(type, "strokeWidth");
        this.targetView = targetView;
    }

    @Override
    public final Object get(Object obj) {
        // Reads the tag from the view given to the constructor, not from the object passed in; a
        // missing or non-Integer tag yields 0.
        Object tag = this.targetView.getTag(R.id.y4q);
        Integer num = tag instanceof Integer ? (Integer) tag : null;
        return Integer.valueOf(num != null ? num.intValue() : 0);
    }

    @Override
    public final void set(Object obj, Object value) {
        View view = (View) obj;
        int strokeWidth = ((Number) value).intValue();
        Drawable background = view.getBackground();
        GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        int themedColor = ResourceUtils4.getThemedColor(R.attr.eqz, view.getContext());
        // Backgrounds that are not gradient drawables are left unchanged, but the width is still
        // recorded below.
        if (gradientDrawable != null) {
            gradientDrawable.setStroke(strokeWidth, themedColor);
        }
        view.setTag(R.id.y4q, Integer.valueOf(strokeWidth));
    }
}
