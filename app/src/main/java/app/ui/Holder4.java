/*
 * Empty final class with only a no-argument constructor and no state.
 */
package app.ui;

public final class Holder4 {
    public Holder4() {
    }
}
