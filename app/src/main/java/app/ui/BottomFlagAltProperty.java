package app.ui;

/**
 * Reads the same bottom field as BottomFlagProperty, but is a separate class.
 */
public final class BottomFlagAltProperty extends PropertyReference {
    public static final BottomFlagAltProperty INSTANCE = new BottomFlagAltProperty();

    public BottomFlagAltProperty() {
        super(CameraViewVisibilityState.class, "bottom", "getBottom()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameraViewVisibilityState) obj).bottom;
    }
}
