/*
 * Declares lookups for a default key, for the StreamMixConfig belonging to a key, and for a key's
 * alias.
 */
package app.ui;

public interface ConfigResolver4 {
    String getDefaultKey();

    StreamMixConfig resolveConfig(String configKey);

    String resolveAlias(String configKey);
}
