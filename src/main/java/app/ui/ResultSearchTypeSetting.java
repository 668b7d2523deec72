/*
 * Singleton string setting under key result_search_type, with a null default and unchanged text
 * values.
 */
package app.ui;

public final class ResultSearchTypeSetting extends AbstractStringSetting {
    public static final ResultSearchTypeSetting INSTANCE = new ResultSearchTypeSetting();
    public static final String KEY = "result_search_type";

    @Override
    public final String getKey() {
        return KEY;
    }
}
