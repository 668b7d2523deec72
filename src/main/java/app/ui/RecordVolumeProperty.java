/*
 * Property reference for MusicParams.displayRecordVolume, which its descriptor types as an int,
 * shared through INSTANCE. get returns the field as an Object.
 */
package app.ui;

public final class RecordVolumeProperty extends PropertyReference3 {
    public static final RecordVolumeProperty INSTANCE = new RecordVolumeProperty();

    public RecordVolumeProperty() {
        super(MusicParams.class, "displayRecordVolume", "getDisplayRecordVolume()I", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((MusicParams) receiver).displayRecordVolume;
    }
}
