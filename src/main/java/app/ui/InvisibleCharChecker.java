/*
 * Decides whether text holds characters that render as nothing: text made only of zero width
 * joiners counts, as do listed code points, format characters other than the joiner, and control,
 * line separator or paragraph separator characters.
 */
package app.ui;

import java.util.Set;

import kotlin.ranges.IntRange;

public final class InvisibleCharChecker {
    /**
     * Nine single code points plus the inclusive ranges 65024..65037 and 917760..917999; the last
     * range lies above the 16-bit char range, so only codePointAt can match it.
     */
    public static final Set<Integer> invisibleCodePoints = SetUtils.union(
            SetUtils.union(
                    ArrayUtils.toSet(new Integer[]{
                            847, 4447, 4448, 6068, 6069,
                            10240, 12644, 65440, 119129
                    }),
                    new IntRange(65024, 65037)
            ),
            new IntRange(917760, 917999)
    );

    public static final boolean hasControlOrFormatChars(String text) {
        Set<CharCategory> invisibleCategories = ArrayUtils.toSet(
                CharCategory.CONTROL,
                CharCategory.LINE_SEPARATOR,
                CharCategory.PARAGRAPH_SEPARATOR
        );

        // An empty string skips this check and the loop below, returning false; two U+200D chars
        // return true here, while a U+200D between letters falls through and returns false.
        boolean onlyJoiners = text.length() > 0;
        if (onlyJoiners) {
            boolean all = true;
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if (ch != '\u200D') { // U+200D is the zero width joiner
                    all = false;
                    break;
                }
            }
            onlyJoiners = all;
        }
        if (onlyJoiners) {
            return true;
        }

        // Stepping one char at a time means a surrogate pair is visited twice: at the high half
        // codePointAt sees the full code point, at the low half only that half.
        boolean hasIssue = false;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Code point lookup so that supplementary entries of the set can match
            if (invisibleCodePoints.contains(text.codePointAt(i))
                    || (CharUtils.charCategory(ch) == CharCategory.FORMAT && ch != '\u200D')
                    || invisibleCategories.contains(CharUtils.charCategory(ch))) {
                hasIssue = true;
                break;
            }
        }
        return hasIssue;
    }
}
