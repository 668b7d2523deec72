/*
 * Singleton string setting under key result_bg_url, with a null default and unchanged text values.
 */
package app.ui;

public final class ResultBgUrlSetting extends AbstractStringSetting {
    public static final ResultBgUrlSetting INSTANCE = new ResultBgUrlSetting();
    public static final String KEY = "result_bg_url";

    @Override
    public final String getKey() {
        return KEY;
    }
}
