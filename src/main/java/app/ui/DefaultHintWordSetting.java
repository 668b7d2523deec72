/*
 * Singleton string setting under key default_hint_word, with a null default and unchanged text
 * values.
 */
package app.ui;

public final class DefaultHintWordSetting extends AbstractStringSetting {
    public static final DefaultHintWordSetting INSTANCE = new DefaultHintWordSetting();
    public static final String KEY = "default_hint_word";

    @Override
    public final String getKey() {
        return KEY;
    }
}
