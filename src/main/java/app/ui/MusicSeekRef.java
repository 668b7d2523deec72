/*
 * Binds VolumeEditPanel.onMusicProgressBarSeek as a one-argument function: invoke unboxes the seek
 * position to int and forwards it to the bound panel.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicSeekRef extends FunctionReferenceBase implements Function1 {
    public MusicSeekRef(VolumeEditPanel volumeEditPanel) {
        super(1, volumeEditPanel, VolumeEditPanel.class, "onMusicProgressBarSeek", "onMusicProgressBarSeek(I)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a non-null Number, and a Long beyond the int range wraps when
        // narrowed.
        int intValue = ((Number) value).intValue();
        VolumeEditPanel volumeEditPanel = (VolumeEditPanel) this.receiver;
        volumeEditPanel.onMusicProgressBarSeek(intValue);
        return Unit.INSTANCE;
    }
}
