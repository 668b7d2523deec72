package app.ui;

/**
 * Holds a single float offset that starts at -3.0.
 */
public final class OffsetHolder {
    public float defaultOffset = -3.0F;
}
