/*
 * Property reference reading displayOriginalSoundVolume from a LayoutState3. It boxes the int as
 * Integer, and other state types throw ClassCastException.
 */
package app.ui;

public final class OriginalVolumeAccessorF extends _18oh {
    public static final OriginalVolumeAccessorF INSTANCE = new OriginalVolumeAccessorF();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((LayoutState3) obj).displayOriginalSoundVolume);
    }

    public OriginalVolumeAccessorF() {
        super(LayoutState3.class, "displayOriginalSoundVolume", "getDisplayOriginalSoundVolume()I", 0);
    }
}
