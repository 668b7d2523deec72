/*
 * Maps style keywords to small integer codes after trimming surrounding whitespace: colour styles
 * map to 0–2 and sizes to 0–3. Both methods use the string-switch pattern, where the hash code is
 * tested first and equals then confirms the match.
 */
package app.ui;

import kotlin.text.StringsKt;

public final class StyleParser {
    /**
     * Returns 1 for "secondary" and 2 for "constSecondary". Null, "primary" and any unknown word
     * give 0. For example, "  secondary " trims to "secondary" and yields 1.
     */
    public static final int parseColorStyle(String colorStyle) {
        String trimmed;
        if (colorStyle != null) {
            trimmed = StringsKt.trim(colorStyle).toString();
        } else {
            trimmed = null;
        }
        if (trimmed != null) {
            // A different string that happens to share one of these hashes fails the equals check
            // and falls through to the default.
            int hashCode = trimmed.hashCode();
            if (hashCode != -817598092) {
                if (hashCode != -324798127) {
                    if (hashCode == -314765822) {
                        trimmed.equals("primary");
                    }
                } else if (trimmed.equals("constSecondary")) {
                    return 2;
                }
            } else if (trimmed.equals("secondary")) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns 0 for tiny, 1 for small, 2 for medium and 3 for large. Matching is case-sensitive,
     * so "Large", null or blank input all give the default 2, the same as medium.
     */
    public static final int parseSize(String size) {
        String trimmed;
        if (size != null) {
            trimmed = StringsKt.trim(size).toString();
        } else {
            trimmed = null;
        }
        if (trimmed != null) {
            int hashCode = trimmed.hashCode();
            if (hashCode != -1078030475) {
                if (hashCode != 3560192) {
                    if (hashCode != 102742843) {
                        if (hashCode == 109548807 && trimmed.equals("small")) {
                            return 1;
                        }
                    } else if (trimmed.equals("large")) {
                        return 3;
                    }
                } else if (trimmed.equals("tiny")) {
                    return 0;
                }
            } else if (trimmed.equals("medium")) {
                return 2;
            }
        }
        return 2;
    }
}
