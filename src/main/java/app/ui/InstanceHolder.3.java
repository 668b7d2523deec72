package app.ui;

public final class InstanceHolder {
    /**
     * Created once when the class initializes; the class holds no state.
     */
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
