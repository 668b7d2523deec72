package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.text.a0;

/**
 * Splits a locale tag into language, script and region parts and returns them as a ValueTriple. A
 * script or region part that fails its shape check becomes "". The region is read from the part
 * right after the language when no script was found, and from the part after the script otherwise.
 */
public final class LocaleTagParser {
    /**
     * Zero, used both as the index of the language part and as the start of each loop.
     */
    public static final int DEFAULT_VALUE = 0;

    public static ValueTriple parseLocaleTag(String tag) {
        List split = a0.LJJL(tag, new char[]{'-'}, false, DEFAULT_VALUE, 6);
        // The first part is taken unchecked as the language.
        Object language = ListProtector.get(split, DEFAULT_VALUE);
        String script = (String) ListUtils.getItemAt(1, split);
        String region = "";
        // A script subtag is exactly four letters
        if (script == null || script.length() != 4) {
            // region still holds "" at this point, so this clears script; for parts [en, US], "US"
            // has length 2 and is rejected as a script.
            script = region;
        } else {
            for (int i = DEFAULT_VALUE; i < script.length(); i++) {
                // Character.isLetter accepts any Unicode letter, not only ASCII letters.
                if (!Character.isLetter(script.charAt(i))) {
                    script = region;
                    break;
                }
            }
        }
        // The region's position shifts with the script: for [zh, Hant, TW] it is part 2 ("TW"),
        // and for [en, US] it is part 1 ("US").
        String candidate = script.length() == 0 ? (String) ListUtils.getItemAt(1, split) : (String) ListUtils.getItemAt(2, split);
        // A region subtag is two letters or three digits
        if (candidate != null) {
            // A null candidate, or one of any length other than 2 or 3, leaves region as "".
            if (candidate.length() != 2) {
                if (candidate.length() == 3) {
                    boolean allDigits = true;
                    for (int i2 = DEFAULT_VALUE; i2 < candidate.length(); i2++) {
                        if (!Character.isDigit(candidate.charAt(i2))) {
                            allDigits = false;
                            break;
                        }
                    }
                    // For [es, 419] this gives region "419", while "4a9" fails and leaves it
                    // empty.
                    if (allDigits) {
                        region = candidate;
                    }
                }
            } else {
                boolean allLetters = true;
                for (int i3 = DEFAULT_VALUE; i3 < candidate.length(); i3++) {
                    if (!Character.isLetter(candidate.charAt(i3))) {
                        allLetters = false;
                        break;
                    }
                }
                if (allLetters) {
                    region = candidate;
                }
            }
        }
        // For example, [zh, Hant, TW] gives (zh, Hant, TW) and [en, US] gives (en, "", US).
        return new ValueTriple(language, script, region);
    }
}
