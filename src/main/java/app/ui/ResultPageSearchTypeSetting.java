/*
 * Singleton string setting under key result_page_search_type, with a null default and unchanged
 * text values.
 */
package app.ui;

public final class ResultPageSearchTypeSetting extends AbstractStringSetting {

    public static final ResultPageSearchTypeSetting INSTANCE = new ResultPageSearchTypeSetting();

    public static final String KEY = "result_page_search_type";

    @Override
    public final String getKey() {
        return KEY;
    }
}
