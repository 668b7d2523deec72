package app.ui;

/**
 * Caches perflock_extend_boost_ab through getIntMode at class initialization; an exception here
 * surfaces as ExceptionInInitializerError.
 */
public final class PerflockExtendBoostAb {
    public final static int value;

    static {
        int value1 = PerflockExtendBoostAb.value;
        value = SettingsManager2.getPrimaryProvider().getIntMode(31744, 0, 2, "perflock_extend_boost_ab", true);
    }
}
