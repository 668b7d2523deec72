/*
 * Empty final class with only a no-argument constructor and no state.
 */
package app.ui;

public final class ReservedSlotO2 {
    public ReservedSlotO2() {
    }
}
