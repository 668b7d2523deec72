/*
 * Adapts VolumeEditPanel.clickCancel to a three-argument callback: invoke unboxes each Object
 * argument to an int, keeping their order, and forwards them to the bound panel.
 */
package app.ui;

import kotlin.Unit;

public final class CancelRef extends FunctionReferenceBase implements ThreeArgCallback {
    public CancelRef(VolumeEditPanel volumeEditPanel) {
        super(3, volumeEditPanel, VolumeEditPanel.class, "clickCancel", "clickCancel(III)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Each argument must be a Number, or the cast throws ClassCastException; a Long outside
        // the int range wraps when narrowed.
        int intValue = ((Number) first).intValue();
        int intValue2 = ((Number) second).intValue();
        int intValue3 = ((Number) third).intValue();
        VolumeEditPanel volumeEditPanel = (VolumeEditPanel) this.receiver;
        volumeEditPanel.clickCancel(intValue, intValue2, intValue3);
        return Unit.INSTANCE;
    }
}
