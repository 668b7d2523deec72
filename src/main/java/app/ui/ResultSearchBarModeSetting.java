/*
 * Singleton string setting under key result_search_bar_mode, with a null default and unchanged
 * text values.
 */
package app.ui;

public final class ResultSearchBarModeSetting extends AbstractStringSetting {
    public static final ResultSearchBarModeSetting INSTANCE = new ResultSearchBarModeSetting();
    public static final String KEY = "result_search_bar_mode";

    @Override
    public final String getKey() {
        return KEY;
    }
}
