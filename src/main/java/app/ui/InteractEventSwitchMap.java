/*
 * Builds a table that turns each InteractEvent constant's ordinal into a fixed case number from 1
 * to 13, so a switch can branch on stable small integers instead of on the enum's declaration
 * order. The array is filled once, when the class is initialised, and is then published through a
 * single static field.
 */
package app.ui;

// Ordinal lookup table for switches over InteractEvent.
public final class InteractEventSwitchMap {
    /**
     * Indexed by InteractEvent.ordinal(). Slots for constants not listed below stay 0, which
     * matches no case number.
     */
    public static final int[] $SwitchMap$app$ui$InteractEvent;

    static {
        // Sized from values().length, so every ordinal present at run time has a slot, including
        // constants added later.
        int[] map = new int[InteractEvent.values().length];
        // Each assignment sits in its own try. A constant missing at run time raises
        // NoSuchFieldError, which is swallowed; that slot stays 0 and the remaining slots still
        // fill.
        try {
            map[InteractEvent.Positive.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractEvent.MessageFilter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractEvent.PushMore.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractEvent.PushLess.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractEvent.ForwardFailed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractEvent.JoinGroupTimer.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractEvent.CancelLinked.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractEvent.RechargeWhenConnection.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractEvent.RechargeNetworkResume.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractEvent.PermitLeaveFilter.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractEvent.ArchDataErrorInner.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractEvent.ArchDataErrorCross.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractEvent.WaitCrossDataTimeout.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot has been written, so the field never refers to a partly
        // built table.
        $SwitchMap$app$ui$InteractEvent = map;
    }
}
