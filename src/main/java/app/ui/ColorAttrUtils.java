/*
 * Converts theme attributes, colour resources and hex strings into packed ARGB colour ints.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import kotlin.text.CharsKt__CharJVMKt;
import kotlin.text.a0;

public final class ColorAttrUtils {
    /**
     * Tries i as a theme attribute first. Only when that yields null is the same id looked up as a
     * colour resource.
     */
    public static final int resolveColor(int i, Context context) {
        Integer numResolveAttr = ThemeAttrResolver.resolveAttr(i, context);
        return numResolveAttr != null ? numResolveAttr.intValue() : ColorResolver.resolveColorRes(context, i);
    }

    /**
     * Accepts "#RRGGBB" and "#AARRGGBB". Six-digit forms get alpha forced to 0xFF, so "#336699"
     * becomes 0xFF336699. A missing '#' or any other length throws IllegalArgumentException, and
     * the length is checked only after parsing.
     */
    public static final int parseColor(String str) {
        long j;
        // When a0.LJJJ(str) holds, -1 (0xFFFFFFFF) is returned without parsing.
        if (a0.LJJJ(str)) {
            return -1;
        }
        if (str.charAt(0) == '#') {
            String strSubstring = str.substring(1);
            CharsKt__CharJVMKt.checkRadix(16);
            j = CastLongProtector.parseLong(strSubstring, 16);
            if (str.length() == 7) {
                j |= 0xffffffffff000000L;
            } else if (str.length() != 9) {
                throw new IllegalArgumentException("Unknown color");
            }
        } else {
            throw new IllegalArgumentException("Unknown color");
        }
        return (int) j;
    }
}
