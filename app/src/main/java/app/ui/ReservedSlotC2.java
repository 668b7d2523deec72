/*
 * Empty final class with only a no-argument constructor and no state.
 */
package app.ui;

public final class ReservedSlotC2 {
    public ReservedSlotC2() {
    }
}
