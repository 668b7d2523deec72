/*
 * Empty final class with only a no-argument constructor and no state.
 */
package app.ui;

public final class ReservedSlotB2 {
    public ReservedSlotB2() {
    }
}
