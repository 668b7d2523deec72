/*
 * Property reference to currentRatioMode in VideoCropViewStates, an int by its getter signature,
 * shared through one INSTANCE.
 */
package app.ui;

public final class RatioModeProperty extends PropertyRef {
    public static final RatioModeProperty INSTANCE = new RatioModeProperty();
    public RatioModeProperty() {
        super(
                VideoCropViewStates.class,
                "currentRatioMode",
                "getCurrentRatioMode()I",
                0
        );
    }
    /**
     * Reads the field directly and returns the int boxed.
     */
    @Override
    public final Object get(Object cropState) {
        return ((VideoCropViewStates) cropState).currentRatioMode;
    }
}
