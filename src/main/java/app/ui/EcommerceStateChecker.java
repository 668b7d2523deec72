package app.ui;

public final class EcommerceStateChecker {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Reads the init config and has no other effect. A null config is skipped.
     */
    public static void checkDebugState() {
        new UnitResultLambda();
        EcInitConfig cfg = EcServiceLocator.getConfig();
        if (cfg != null) {
            // The flag is read but not used.
            boolean needPitaya = cfg.needPitayaSdk;
        }
    }
}
