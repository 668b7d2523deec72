/*
 * Declares a final class with only a no-argument constructor, holding no state.
 */
package app.ui;

public final class EmptyHolder94 {
    public EmptyHolder94() {
        super();
    }
}
