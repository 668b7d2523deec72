/*
 * Reads up to four positional arguments, converts each, and packs them with Color.argb into one
 * color int.
 */
package app.ui;

import android.graphics.Color;

import java.util.List;

/**
 * Builds a color from red, green and blue (0-255) and alpha (0-1) arguments.
 */
public final class ArgbFunction extends AbstractTrackedFunction {
    @Override
    public final Object handle(JsContext context, List<? extends Object> args) {
        // Argument 3 is alpha as a fraction; a missing or unparsable value counts as 0.0f before
        // the scaling by 255 and the clamp to 0..255.
        final Float alpha = ValueParser.toFloat(args != null ? ListUtils17.getOrNull(3, args) : null);
        int a = MathUtils4.clamp(DimensionUtils2.roundToInt((alpha != null ? alpha : 0.0f) * 255), 0, 255);
        final Integer r = ValueParser.toInteger(args != null ? ListUtils17.getOrNull(0, args) : null);
        final Integer red = r != null ? MathUtils4.clamp(r, 0, 255) : null;
        final Integer g = ValueParser.toInteger(args != null ? ListUtils17.getOrNull(1, args) : null);
        final Integer green = g != null ? MathUtils4.clamp(g, 0, 255) : null;
        final Integer b = ValueParser.toInteger(args != null ? ListUtils17.getOrNull(2, args) : null);
        final Integer blue = b != null ? MathUtils4.clamp(b, 0, 255) : null;

        // Any missing or unparsable channel among arguments 0 to 2 becomes 0, and a null argument
        // list leaves every channel, alpha included, at these defaults.
        return Color.argb(a, red != null ? red : 0, green != null ? green : 0, blue != null ? blue : 0);
    }
}
