/*
 * Empty final class with only a no-argument constructor and no state.
 */
package app.ui;

public final class ReservedSlotN2 {
    public ReservedSlotN2() {
    }
}
