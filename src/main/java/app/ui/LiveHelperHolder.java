package app.ui;

/**
 * Holds one shared LiveHelper, built when this class is first initialised.
 */
public final class LiveHelperHolder {
    public static final LiveHelper helper = new LiveHelper();
}
