/*
 * Property reference reading displayOriginalSoundVolume from a LayoutState3. It boxes the int as
 * Integer, and other state types throw ClassCastException.
 */
package app.ui;

public final class OriginalVolumeAccessorB extends _18oh {
    public static final OriginalVolumeAccessorB INSTANCE = new OriginalVolumeAccessorB();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((LayoutState3) obj).displayOriginalSoundVolume);
    }

    public OriginalVolumeAccessorB() {
        super(LayoutState3.class, "displayOriginalSoundVolume", "getDisplayOriginalSoundVolume()I", 0);
    }
}
