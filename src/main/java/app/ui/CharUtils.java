/*
 * Static, stateless character helpers: digit lookups that return null where Character.digit gives
 * -1, a case-insensitive comparison, a mapping from Character.getType codes to CharCategory
 * entries, and a blank test.
 */
package app.ui;

import kotlin.text.CharsKt__CharJVMKt;

public class CharUtils extends CharsKt__CharJVMKt {
    /**
     * Character.digit returns -1 for anything that is not a base-10 digit, so '7' yields 7 and 'x'
     * yields null.
     */
    public static final Integer decimalDigitOrNull(char ch) {
        Integer d = Character.digit(ch, 10);
        return d < 0 ? null : d;
    }

    /**
     * Same lookup in base 16: 'f' and 'F' both yield 15, while 'g' yields null.
     */
    public static final Integer hexDigitOrNull(char ch) {
        CharsKt__CharJVMKt.checkRadix(16);
        Integer d = Character.digit(ch, 16);
        return d < 0 ? null : d;
    }

    public static final boolean equalsChar(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upper1 = Character.toUpperCase(first);
        char upper2 = Character.toUpperCase(second);
        if (upper1 == upper2) {
            return true;
        }
        // Lowering both upper forms catches pairs whose upper forms differ but whose lowercase
        // forms agree; 'a' and 'A' already match at the upper step.
        char lower1 = Character.toLowerCase(upper1);
        char lower2 = Character.toLowerCase(upper2);
        return lower1 == lower2;
    }

    public static final CharCategory charCategory(char ch) {
        CharCategoryCompanion companion = CharCategory.Companion;
        int typeCode = Character.getType(ch);
        companion.getClass();
        // Character.getType never returns 17, so codes 0 to 16 index entries directly and codes 18
        // to 30 shift down by one; type 18 maps to entry 17, and any other code throws.
        if (0 <= typeCode && typeCode < 17) {
            return (CharCategory) CharCategory.getEntries().get(typeCode);
        }
        if (18 <= typeCode && typeCode < 31) {
            return (CharCategory) CharCategory.getEntries().get(typeCode - 1);
        }
        throw new IllegalArgumentException(
                StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder()
                                .append("Category #").append(typeCode)
                                .append(" is not defined.")
                )
        );
    }

    /**
     * Counts whitespace or a Unicode space separator as blank, so the no-break space U+00A0, which
     * isWhitespace rejects, still counts.
     */
    public static boolean isBlankChar(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }
}
