/*
 * Property reference reading displayRecordVolume from a LayoutState3, boxed to Integer. Other
 * state types throw ClassCastException.
 */
package app.ui;

public final class RecordVolumeAccessorF extends _18oh {
    public static final RecordVolumeAccessorF INSTANCE = new RecordVolumeAccessorF();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((LayoutState3) obj).displayRecordVolume);
    }

    public RecordVolumeAccessorF() {
        super(LayoutState3.class, "displayRecordVolume", "getDisplayRecordVolume()I", 0);
    }
}
