/*
 * Empty final class with only a no-argument constructor and no state.
 */
package app.ui;

public final class AnchorPlaceholder2 {

    public AnchorPlaceholder2() {
    }
}
