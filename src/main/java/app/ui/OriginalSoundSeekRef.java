/*
 * Binds VolumeEditPanel.onOriginalSoundProgressBarSeek as a one-argument function: invoke unboxes
 * the position to int, calls the bound panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OriginalSoundSeekRef extends FunctionReferenceBase implements Function1 {
    public OriginalSoundSeekRef(VolumeEditPanel volumeEditPanel) {
        super(1, volumeEditPanel, VolumeEditPanel.class, "onOriginalSoundProgressBarSeek", "onOriginalSoundProgressBarSeek(I)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument throws NullPointerException, and a non-integer Number loses its
        // fraction, so 7.9 becomes 7.
        int intValue = ((Number) value).intValue();
        VolumeEditPanel volumeEditPanel = (VolumeEditPanel) this.receiver;
        volumeEditPanel.onOriginalSoundProgressBarSeek(intValue);
        return Unit.INSTANCE;
    }
}
