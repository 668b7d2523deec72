/*
 * Property reference reading displayOriginalSoundVolume from a MusicViewStateA. It boxes the int
 * as Integer, and other state types throw ClassCastException.
 */
package app.ui;

public final class OriginalVolumeAccessorC extends _18oh {
    public static final OriginalVolumeAccessorC INSTANCE = new OriginalVolumeAccessorC();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((MusicViewStateA) obj).displayOriginalSoundVolume);
    }

    public OriginalVolumeAccessorC() {
        super(MusicViewStateA.class, "displayOriginalSoundVolume", "getDisplayOriginalSoundVolume()I", 0);
    }
}
