package app.ui;

import kotlin.text.StringsKt;

/**
 * Number parsing of strings that answers null for a string that isn't a number, as the Kotlin
 * runtime's toFloatOrNull and toDoubleOrNull do.
 */
public class FloatParser {
    public static Float toFloatOrNull(String s) {
        return s == null ? null : StringsKt.toFloatOrNull(s);
    }

    public static Float parseOrNull(String s) {
        return toFloatOrNull(s);
    }

    public static Float parseFloat(String s) {
        return toFloatOrNull(s);
    }

    public static Float parseFloatOrNull(String s) {
        return toFloatOrNull(s);
    }

    public static Double toDoubleOrNull(String s) {
        return s == null ? null : StringsKt.toDoubleOrNull(s);
    }

    public static Double parse(String s) {
        return toDoubleOrNull(s);
    }

    public static Double parseDouble(String s) {
        return toDoubleOrNull(s);
    }

    public static Double parseDoubleOrNull(String s) {
        return toDoubleOrNull(s);
    }
}
