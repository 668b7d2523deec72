package app.ui;

import java.util.Map;

import kotlin.text.Regex;

public final class PlaceholderUtils {
    public static final Regex PLACEHOLDER_REGEX;
    public static final String replacePlaceholders(String str, Map<String, String> replacements) {
        return PLACEHOLDER_REGEX.replace(str, new PlaceholderReplacer(replacements));
    }

    static {
        // Braces do not nest. In {a{b}, the whole text matches, with name a{b.
        PLACEHOLDER_REGEX = new Regex("\\{([^}]*)\\}");
    }
}
