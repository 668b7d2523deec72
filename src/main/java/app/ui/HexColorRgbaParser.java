/*
 * Same hex-to-float conversion as HexColorParser, producing red, green, blue and alpha between 0
 * and 1. It has no try block, so anything thrown while parsing a six- or eight-character string
 * reaches the caller instead of becoming zeros.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.List;

import kotlin.text.a0;

public final class HexColorRgbaParser {
    // Parses "#RRGGBB" or "#AARRGGBB" into normalized [r, g, b, a]; wrong lengths yield all zeros
    public static List<Float> parse(String str) {
        String replace = a0.LJJJJL("#", str);
        if (replace.length() != 6 && replace.length() != 8) {
            return ListFactory.mutableListOf(Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
        }
        if (replace.length() == 8) {
            // Alpha is read from the first byte and moved to the end: FF336699 gives 51/255,
            // 102/255 and 153/255, that is [0.2, 0.4, 0.6, 1.0].
            int alpha = CastIntegerProtector.parseInt(replace.substring(0, 2), 16);
            int red = CastIntegerProtector.parseInt(replace.substring(2, 4), 16);
            int green = CastIntegerProtector.parseInt(replace.substring(4, 6), 16);
            return ListFactory.mutableListOf(Float.valueOf(((float) red) / 255.0f), Float.valueOf(((float) green) / 255.0f), Float.valueOf(((float) CastIntegerProtector.parseInt(replace.substring(6, 8), 16)) / 255.0f), Float.valueOf(((float) alpha) / 255.0f));
        }
        int red = CastIntegerProtector.parseInt(replace.substring(0, 2), 16);
        int green = CastIntegerProtector.parseInt(replace.substring(2, 4), 16);
        int blue = CastIntegerProtector.parseInt(replace.substring(4, 6), 16);
        // Six digits always give alpha 1.0.
        return ListFactory.mutableListOf(Float.valueOf(((float) red) / 255.0f), Float.valueOf(((float) green) / 255.0f), Float.valueOf(((float) blue) / 255.0f), Float.valueOf(1.0f));
    }
}
