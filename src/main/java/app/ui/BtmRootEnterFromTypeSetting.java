/*
 * Singleton string setting under key btm_root_enter_from_type, with a null default and isEnabled
 * fixed to false.
 */
package app.ui;

public final class BtmRootEnterFromTypeSetting extends AbstractStringSetting {
    public static final BtmRootEnterFromTypeSetting INSTANCE = new BtmRootEnterFromTypeSetting();
    public static final String KEY = "btm_root_enter_from_type";

    @Override
    public final String getKey() {
        return KEY;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
