/*
 * UiState5 with enabled and forced flags; the constructor takes enabled first, then forced.
 */
package app.ui;

public final class FlagState3 implements UiState5 {
    public final boolean isForced;
    public final boolean isEnabled;

    public FlagState3(boolean enabled, boolean forced) {
        this.isEnabled = enabled;
        this.isForced = forced;
    }
}
