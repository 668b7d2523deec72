/*
 * Builds pressed-aware backgrounds with rounded bottom corners: createStateList makes two filled
 * shapes through createShape and maps them to the pressed and normal states.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class StateDrawableFactory {
    public static final StateListDrawable createStateList(float bottomLeftRadius, float bottomRightRadius, int normalColor, int pressedColor) {
        GradientDrawable normal = StateDrawableFactory.createShape(bottomRightRadius, bottomLeftRadius, normalColor, normalColor);
        GradientDrawable pressed = StateDrawableFactory.createShape(bottomRightRadius, bottomLeftRadius, pressedColor, pressedColor);
        StateListDrawable stateList = new StateListDrawable();
        // Order matters because the first matching state set wins, so the pressed entry must
        // precede enabled, and the empty set catches disabled views.
        stateList.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
        stateList.addState(new int[]{android.R.attr.state_enabled}, normal);
        stateList.addState(new int[0], normal);
        return stateList;
    }

    /**
     * Radii run top-left, top-right, bottom-right, bottom-left as x/y pairs; the stroke width of 1
     * is in pixels.
     */
    public static final GradientDrawable createShape(float bottomRightRadius, float bottomLeftRadius, int color, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(1, strokeColor);
        // Only the bottom corners are rounded.
        drawable.setCornerRadii(new float[]{0f, 0f, 0f, 0f, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        return drawable;
    }
}
