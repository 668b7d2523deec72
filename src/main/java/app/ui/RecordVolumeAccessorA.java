/*
 * Property reference reading displayRecordVolume from a MusicViewStateA, boxed to Integer. Other
 * state types throw ClassCastException.
 */
package app.ui;

public final class RecordVolumeAccessorA extends _18oh {
    public static final RecordVolumeAccessorA INSTANCE = new RecordVolumeAccessorA();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((MusicViewStateA) obj).displayRecordVolume);
    }

    public RecordVolumeAccessorA() {
        super(MusicViewStateA.class, "displayRecordVolume", "getDisplayRecordVolume()I", 0);
    }
}
