/*
 * Turns a string into a CryptoResult, or null. parse hands the input and a comma to a0.LJJLI and
 * accepts only a two- or four-element result. parseFields needs an integer and a non-empty value
 * from the first two elements. For four elements it also needs a CryptoMode ordinal and a
 * non-empty value from the last two. Any invalid element makes the whole parse return null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.text.a0;

public final class CryptoResultParser {
    public static final CryptoResult parse(String str) {
        List parts = a0.LJJLI(str, new String[]{","}, 0, 6);
        int size = parts.size();
        // Two elements produce a result with no mode and no second value, four elements produce
        // both, and any other count yields null.
        if (size == 2) {
            return parseFields(parts, false);
        }
        if (size == 4) {
            return parseFields(parts, true);
        }
        parts.size();
        return null;
    }

    public static final CryptoResult parseFields(List list, boolean z) {
        Pair pair;
        // The first element, after a0.LJJJJL with an empty string, must parse as an integer;
        // otherwise the result is null.
        Integer type = NumberParsingJvm.toIntOrNull(a0.LJJJJL("", (String) ListProtector.get(list, 0)));
        if (type != null) {
            int intValue = type.intValue();
            Object second = ListProtector.get(list, 1);
            // An empty second element rejects the whole input.
            String str = ((String) second).length() > 0 ? (String) second : null;
            if (str == null) {
                return null;
            }
            if (z) {
                Integer modeIndex = NumberParsingJvm.toIntOrNull(a0.LJJJJL("", (String) ListProtector.get(list, 2)));
                // A missing or out-of-range ordinal returns null. CryptoMode has three constants,
                // so only 0, 1 and 2 pass, and 3 or -1 is rejected.
                if (modeIndex == null ? true : modeIndex.intValue() < 0 ? true : modeIndex.intValue() >= CryptoMode.values().length) {
                    Objects.toString(ListProtector.get(list, 2));
                    return null;
                }
                CryptoMode cryptoMode = CryptoMode.values()[modeIndex.intValue()];
                if (cryptoMode == null) {
                    Objects.toString(ListProtector.get(list, 2));
                    return null;
                }
                Object fourth = ListProtector.get(list, 3);
                // The fourth element must be non-empty, otherwise the parse fails.
                if (((String) fourth).length() <= 0 || fourth == null) {
                    return null;
                } else {
                    pair = new kotlin.Pair(cryptoMode, fourth);
                }
            } else {
                // The two-element form leaves both the mode and the last value null in the
                // CryptoResult.
                pair = new kotlin.Pair(null, null);
            }
            return new CryptoResult(intValue, str, (CryptoMode) pair.getFirst(), (String) pair.getSecond());
        }
        Objects.toString(ListProtector.get(list, 0));
        return null;
    }
}
