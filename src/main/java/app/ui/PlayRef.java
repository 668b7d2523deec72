/*
 * Binds VolumeEditPanel.play as a one-argument function: invoke unboxes the flag, calls play on
 * the bound panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayRef extends FunctionReferenceBase implements Function1 {
    public PlayRef(VolumeEditPanel volumeEditPanel) {
        super(1, volumeEditPanel, VolumeEditPanel.class, "play", "play(Z)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // Only a Boolean is accepted, so a numeric 1 or 0 throws ClassCastException and null
        // throws NullPointerException.
        boolean booleanValue = ((Boolean) value).booleanValue();
        VolumeEditPanel volumeEditPanel = (VolumeEditPanel) this.receiver;
        volumeEditPanel.play(booleanValue);
        return Unit.INSTANCE;
    }
}
