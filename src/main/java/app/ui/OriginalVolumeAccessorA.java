/*
 * Property reference reading displayOriginalSoundVolume from a MusicViewStateA. It boxes the int
 * as Integer, and other state types throw ClassCastException.
 */
package app.ui;

public final class OriginalVolumeAccessorA extends _18oh {
    public static final OriginalVolumeAccessorA INSTANCE = new OriginalVolumeAccessorA();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((MusicViewStateA) obj).displayOriginalSoundVolume);
    }

    public OriginalVolumeAccessorA() {
        super(MusicViewStateA.class, "displayOriginalSoundVolume", "getDisplayOriginalSoundVolume()I", 0);
    }
}
