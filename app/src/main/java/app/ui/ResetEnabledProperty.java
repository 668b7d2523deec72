package app.ui;

/**
 * Reads ChromaKeyState.resetEnabled; the descriptor "Z" marks a boolean getter.
 */
public final class ResetEnabledProperty extends PropertyReference3 {
    public static final ResetEnabledProperty RESET_ENABLED = new ResetEnabledProperty();

    public ResetEnabledProperty() {
        super(ChromaKeyState.class, "resetEnabled", "getResetEnabled()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ChromaKeyState) receiver).getResetEnabled();
    }
}
