/*
 * Property reference reading displayRecordVolume from a MusicViewStateA, boxed to Integer. Other
 * state types throw ClassCastException.
 */
package app.ui;

public final class RecordVolumeAccessorD extends _18oh {
    public static final RecordVolumeAccessorD INSTANCE = new RecordVolumeAccessorD();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((MusicViewStateA) obj).displayRecordVolume);
    }

    public RecordVolumeAccessorD() {
        super(MusicViewStateA.class, "displayRecordVolume", "getDisplayRecordVolume()I", 0);
    }
}
