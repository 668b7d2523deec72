/*
 * Turns a BackgroundConfig into a ShapeDrawable. The four corner insets become a rounded-rectangle
 * shape, and the ColorAttr becomes the paint colour: it is resolved through the Context for
 * SolidColorAttr and taken as stored for ResolvedColorAttr. The View overload simply passes along
 * the view's Context.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

public final class BackgroundDrawableFactory {
    public static final ShapeDrawable createDrawable(BackgroundConfig backgroundConfig, Context context) {
        // RoundRectShape takes eight values, an x and a y radius for each corner, clockwise from
        // top-left. Each corner gets the same value twice so it stays circular; for example,
        // topLeft 12 sets radii[0] and radii[1] to 12.
        float[] radii = new float[8];
        BubbleInsets bubbleInsets = backgroundConfig.cornerConfig;
        radii[0] = bubbleInsets.topLeft;
        radii[1] = bubbleInsets.topLeft;
        radii[2] = bubbleInsets.topRight;
        radii[3] = bubbleInsets.topRight;
        radii[4] = bubbleInsets.bottomRight;
        radii[5] = bubbleInsets.bottomRight;
        radii[6] = bubbleInsets.bottomLeft;
        radii[7] = bubbleInsets.bottomLeft;
        // Null inset and inner radii produce a filled rounded rectangle with no inner cut-out.
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
        ColorAttr colorAttr = backgroundConfig.colorAttr;
        Integer color;
        if (colorAttr instanceof SolidColorAttr) {
            color = ThemeAttrResolver2.resolveColor(((SolidColorAttr) colorAttr).color, context);
        } else if (colorAttr instanceof ResolvedColorAttr) {
            color = ((ResolvedColorAttr) colorAttr).color;
        } else {
            // Any other ColorAttr implementation fails here with NoWhenBranchException instead of
            // producing a drawable.
            throw new NoWhenBranchException();
        }
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        // A null colour falls back to 0, which is fully transparent as an ARGB value.
        shapeDrawable.getPaint().setColor(color != null ? color.intValue() : 0);
        return shapeDrawable;
    }

    public static final ShapeDrawable createDrawable(BackgroundConfig backgroundConfig, View view) {
        return createDrawable(backgroundConfig, view.getContext());
    }
}
