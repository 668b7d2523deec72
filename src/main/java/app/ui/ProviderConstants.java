package app.ui;

/**
 * Holds one constant that points at the shared BcmDefaults.INSTANCE object.
 */
public interface ProviderConstants {
    public static final BcmDefaults DEFAULT_INSTANCE = BcmDefaults.INSTANCE;
}
