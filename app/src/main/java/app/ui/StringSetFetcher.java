package app.ui;

import java.util.Set;

/**
 * Provider for a set of strings.
 */
public interface StringSetFetcher {
    /**
     * Returns a Set of strings; whether it may be modified is up to the implementation.
     */
    Set<String> fetchStringSet();
}
