/*
 * Binds VolumeEditPanel.clickRemoveyKeyFrame as a two-argument function that unboxes a flag and
 * casts an audio track, then calls the bound panel.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyFrameRemoveRef extends FunctionReferenceBase implements Function2 {
    public KeyFrameRemoveRef(VolumeEditPanel volumeEditPanel) {
        super(2, volumeEditPanel, VolumeEditPanel.class, "clickRemoveyKeyFrame", "clickRemoveyKeyFrame(ZLcom/ss/android/ugc/gamora/editor/volume/AudioVolume;)V", 0);
    }

    @Override
    public final Object invoke(Object flag, Object volume) {
        // Order matters: the Boolean comes first and the AudioVolume second, so swapped arguments
        // fail the casts with ClassCastException.
        boolean booleanValue = ((Boolean) flag).booleanValue();
        AudioVolume track = (AudioVolume) volume;
        VolumeEditPanel volumeEditPanel = (VolumeEditPanel) this.receiver;
        volumeEditPanel.clickRemoveyKeyFrame(booleanValue, track);
        return Unit.INSTANCE;
    }
}
