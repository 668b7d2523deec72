package app.ui;

public class EnabledFlag2 implements Flag2, StyleFlag {
    /**
     * Shared instance; because the field is final and always true, this instance always reports
     * enabled.
     */
    public static final EnabledFlag2 ENABLED = new EnabledFlag2(0);

    public final boolean enabled;

    // The argument is ignored; the flag always starts enabled.
    public EnabledFlag2(int mode) {
        enabled = true;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
