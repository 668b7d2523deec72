/*
 * UiState5 that carries a single checked flag, fixed at construction.
 */
package app.ui;

public final class FlagState22 implements UiState5 {
    public final boolean isChecked;

    public FlagState22(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
