package app.ui;

public final class PdpEventTypeSwitchMap {
    public static final int[] POPUP_ENGINE_TYPE;

    static {
        // Indexed by ordinal: LYNX maps to 1, and every other constant to 0.
        int[] ordinals = new int[PopupEngineType.values().length];
        try {
            ordinals[PopupEngineType.LYNX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // The constant may be missing from the enum loaded at runtime.
        }
        POPUP_ENGINE_TYPE = ordinals;
    }
}
