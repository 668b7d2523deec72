package app.ui;

/**
 * Reads ChromaKeyState.seekersEnabled as a property reference; "Z" marks a boolean getter.
 */
public final class SeekersEnabledProperty extends PropertyReference3 {
    public static final SeekersEnabledProperty SEEKERS_ENABLED = new SeekersEnabledProperty();

    public SeekersEnabledProperty() {
        super(ChromaKeyState.class, "seekersEnabled", "getSeekersEnabled()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ChromaKeyState) receiver).getSeekersEnabled();
    }
}
