package app.ui;

/**
 * Empty final class with only a no-argument constructor; holds no state.
 */
public final class Holder22 {
    public Holder22() {
    }
}
