/*
 * Static HashMap from strings to compiled regex Patterns, shared across the whole process.
 */
package app.ui;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class PatternCache2 {
    public static final HashMap<String, Pattern> patterns = new HashMap<>();
}
