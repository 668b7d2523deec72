/*
 * Property reference reading displayRecordVolume from a LayoutState3, boxed to Integer. Other
 * state types throw ClassCastException.
 */
package app.ui;

public final class RecordVolumeAccessorB extends _18oh {
    public static final RecordVolumeAccessorB INSTANCE = new RecordVolumeAccessorB();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((LayoutState3) obj).displayRecordVolume);
    }

    public RecordVolumeAccessorB() {
        super(LayoutState3.class, "displayRecordVolume", "getDisplayRecordVolume()I", 0);
    }
}
