/*
 * Singleton string setting under key enter_from_second, with a null default and isEnabled always
 * false.
 */
package app.ui;

public final class EnterFromSecondSetting extends AbstractStringSetting {
    public static final EnterFromSecondSetting INSTANCE = new EnterFromSecondSetting();
    public static final String KEY = "enter_from_second";

    @Override
    public final String getKey() {
        return KEY;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
