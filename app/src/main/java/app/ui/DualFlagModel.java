/*
 * Immutable ModelTag that holds two independent flags; the constructor takes enabled first, then
 * forced.
 */
package app.ui;

public final class DualFlagModel implements ModelTag {
    public final boolean isEnabled;
    public final boolean isForced;

    public DualFlagModel(boolean enabled, boolean forced) {
        this.isEnabled = enabled;
        this.isForced = forced;
    }
}
