/*
 * Converts a hex color string into four floats between 0 and 1, ordered red, green, blue, alpha,
 * each byte divided by 255. The input first goes through a0.LJJJJL with "#", and only a result of
 * six or eight characters is parsed. Any exception while parsing is caught and produces the same
 * all-zero list as a bad length.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.List;

import kotlin.text.a0;

public final class HexColorParser {
    // Parses "#RRGGBB" or "#AARRGGBB" into normalized [r, g, b, a]; invalid input yields all zeros
    public static List<Float> parse(String str) {
        String replace = a0.LJJJJL("#", str);
        if (replace.length() != 6 && replace.length() != 8) {
            return ListFactory.mutableListOf(Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
        }
        try {
            if (replace.length() == 8) {
                // In the eight-character form alpha comes first in the string but last in the
                // list: 80FF0000 gives alpha 128/255 ≈ 0.502 and the list [1.0, 0.0, 0.0, 0.502].
                int alpha = CastIntegerProtector.parseInt(replace.substring(0, 2), 16);
                int red = CastIntegerProtector.parseInt(replace.substring(2, 4), 16);
                int green = CastIntegerProtector.parseInt(replace.substring(4, 6), 16);
                return ListFactory.mutableListOf(Float.valueOf(((float) red) / 255.0f), Float.valueOf(((float) green) / 255.0f), Float.valueOf(((float) CastIntegerProtector.parseInt(replace.substring(6, 8), 16)) / 255.0f), Float.valueOf(((float) alpha) / 255.0f));
            }
            int red = CastIntegerProtector.parseInt(replace.substring(0, 2), 16);
            int green = CastIntegerProtector.parseInt(replace.substring(2, 4), 16);
            int blue = CastIntegerProtector.parseInt(replace.substring(4, 6), 16);
            // Six characters describe an opaque color, so alpha is fixed at 1.0: 00FF00 gives
            // [0.0, 1.0, 0.0, 1.0].
            return ListFactory.mutableListOf(Float.valueOf(((float) red) / 255.0f), Float.valueOf(((float) green) / 255.0f), Float.valueOf(((float) blue) / 255.0f), Float.valueOf(1.0f));
        } catch (Exception e) {
            return ListFactory.mutableListOf(Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
        }
    }
}
