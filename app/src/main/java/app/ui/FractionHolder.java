/*
 * Mutable holder for one float fraction, starting at zero.
 */
package app.ui;

public final class FractionHolder {
    public float fraction = 0.0f;
}
