package app.ui;

import kotlin.text.Regex;

public final class RegexHolder {
    // Matches "{...}" placeholders and captures their content
    public static final Regex PLACEHOLDER_PATTERN;

    static {
        // Braces cannot nest: the capture stops at the first closing brace, so "{a{b}" captures
        // "a{b".
        PLACEHOLDER_PATTERN = new Regex("\\{([^}]*)\\}");
    }
}
