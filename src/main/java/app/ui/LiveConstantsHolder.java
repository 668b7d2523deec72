package app.ui;

/**
 * Holds a zero flag; loading this class also initialises the settings source.
 */
public final class LiveConstantsHolder {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        // Touching the settings source forces its interface to initialise.
        PushTabResolver resolver = LiveSettingsSource.defaultSource;
    }
}
