/*
 * Karaoke action carrying a single double, fixed when constructed.
 */
package app.ui;

public final class DoubleEvent extends KaraokeAction {
    public final double value;

    public DoubleEvent(double d) {
        this.value = d;
    }
}
