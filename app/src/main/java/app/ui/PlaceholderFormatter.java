/*
 * Replaces every %1$s in a template with a value, or removes it when the value is null or empty; a
 * null template gives null either way, e.g. "Hi %1$s!" with "" gives "Hi !".
 */
package app.ui;

import kotlin.text.StringsKt;

public final class PlaceholderFormatter {
    public static final int DEFAULT_VALUE = 0;

    public static String formatPlaceholder(String template, String value) {
        boolean shouldClear = value == null || value.length() == 0;
        if (shouldClear) {
            return template == null ? null : StringsKt.replace(template, "%1$s", "", false);
        }
        return template == null ? null : StringsKt.replace(template, "%1$s", value, false);
    }
}
