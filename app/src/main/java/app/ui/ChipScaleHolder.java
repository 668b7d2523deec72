package app.ui;

/**
 * Mutable holder with one public float ratio field and no behavior.
 */
public final class ChipScaleHolder {
    public float ratio;
}
