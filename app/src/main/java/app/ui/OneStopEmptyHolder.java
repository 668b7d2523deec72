/*
 * Empty final class with only a no-argument constructor; it holds no state.
 */
package app.ui;

public final class OneStopEmptyHolder {
    public OneStopEmptyHolder() {
    }
}
