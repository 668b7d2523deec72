/*
 * Mutable card spec and position, plus a fixed default active state and first slot key.
 */
package app.ui;

public final class NimbleCardConfigHolder {
    public NimbleCardSpec cardSpec;
    public int position;
    public final AssemActiveState headerConfig = AssemActiveState.DEFAULT;
    public final AssemSlotKey slotKey = AssemSlotKey.first;
}
