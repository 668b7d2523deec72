/*
 * Binds VolumeEditPanel.onRecordProgressBarSeek as a one-argument function: invoke unboxes the
 * seek value to int and forwards it to the bound panel.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordSeekRef extends FunctionReferenceBase implements Function1 {
    public RecordSeekRef(VolumeEditPanel volumeEditPanel) {
        super(1, volumeEditPanel, VolumeEditPanel.class, "onRecordProgressBarSeek", "onRecordProgressBarSeek(I)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // Any Number is narrowed to int, so a Double such as 15.6 arrives as 15; a null argument
        // throws NullPointerException.
        int intValue = ((Number) value).intValue();
        VolumeEditPanel volumeEditPanel = (VolumeEditPanel) this.receiver;
        volumeEditPanel.onRecordProgressBarSeek(intValue);
        return Unit.INSTANCE;
    }
}
