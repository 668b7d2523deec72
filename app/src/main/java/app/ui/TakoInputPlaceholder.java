/*
 * An empty final class with only a public no-argument constructor and no state.
 */
package app.ui;

public final class TakoInputPlaceholder {
    public TakoInputPlaceholder() {
    }
}
