/*
 * Abstract base with no state; both constructors, including the int one, do nothing.
 */
package app.ui;

public abstract class BaseSheetState {
    public BaseSheetState() {
    }

    public BaseSheetState(int i) {
    }
}
