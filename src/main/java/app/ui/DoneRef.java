/*
 * Turns VolumeEditPanel.clickDone into a no-argument function: each invoke calls it on the bound
 * panel and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DoneRef extends FunctionReferenceBase implements Function0 {
    public DoneRef(VolumeEditPanel volumeEditPanel) {
        super(0, volumeEditPanel, VolumeEditPanel.class, "clickDone", "clickDone()V", 0);
    }

    @Override
    public final Object invoke() {
        VolumeEditPanel volumeEditPanel = (VolumeEditPanel) this.receiver;
        volumeEditPanel.clickDone();
        return Unit.INSTANCE;
    }
}
