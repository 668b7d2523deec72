package app.ui;

import java.util.Set;

/**
 * Provider for a set of strings.
 */
public interface StringSetProvider {
    /**
     * Each implementation decides what set it returns and whether callers may change it.
     */
    Set<String> getStringSet();
}
