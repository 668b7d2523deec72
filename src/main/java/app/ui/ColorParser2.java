/*
 * Turns a string into a color int. When the u.LJJIII check against "#" passes, the string goes to
 * Color.parseColor; otherwise it goes to CastIntegerProtector.parseInt. Null input yields 0.
 */
package app.ui;

import android.graphics.Color;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import kotlin.text.u;

public final class ColorParser2 {
    public static int parseColor(String s) {
        // 0 is returned for null input and for anything either parser throws. As a color int it is
        // transparent black, so a failed parse looks like that color.
        int i = 0;
        if (s != null) {
            if (u.LJJIII(s, "#", false)) {
                try {
                    i = Color.parseColor(s);
                } catch (Throwable ignored) {
                }
            } else {
                try {
                    i = CastIntegerProtector.parseInt(s);
                } catch (Throwable ignored) {
                }
            }
        }
        return i;
    }
}
