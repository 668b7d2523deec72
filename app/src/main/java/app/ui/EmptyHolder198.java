/*
 * Declares a final class that holds no state and has only an empty constructor.
 */
package app.ui;

public final class EmptyHolder198 {
    public EmptyHolder198() {
    }
}
