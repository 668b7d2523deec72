package app.ui;

/**
 * Caches ohr_ptygroup_register_enable as an int at class initialization.
 */
public final class OhrPtygroupRegisterEnable {
    public final static int value;

    static {
        int value1 = OhrPtygroupRegisterEnable.value;
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "ohr_ptygroup_register_enable", true);
    }
}
