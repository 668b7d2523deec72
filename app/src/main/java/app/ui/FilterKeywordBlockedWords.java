/*
 * Fetches the blocked-keyword array from SettingsManager on every call, with no caching between
 * calls.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/** Settings-backed list of blocked filter keywords. */
public final class FilterKeywordBlockedWords {
    public static final String[] EMPTY_WORDS = new String[0];

    public FilterKeywordBlockedWords() {
    }

    public static String[] getBlockedWords() {
        SettingsManager manager = SettingsManager.getInstance();
        String[] words = manager.getValue("filter_keyword_blocked_words", String[].class, EMPTY_WORDS);
        // A null from the manager becomes a fresh empty array, so callers never receive null.
        return words != null ? words : new String[0];
    }
}
