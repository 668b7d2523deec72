/*
 * Property reference reading displayRecordVolume from a MusicViewStateA, boxed to Integer. Other
 * state types throw ClassCastException.
 */
package app.ui;

public final class RecordVolumeAccessorC extends _18oh {
    public static final RecordVolumeAccessorC INSTANCE = new RecordVolumeAccessorC();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((MusicViewStateA) obj).displayRecordVolume);
    }

    public RecordVolumeAccessorC() {
        super(MusicViewStateA.class, "displayRecordVolume", "getDisplayRecordVolume()I", 0);
    }
}
