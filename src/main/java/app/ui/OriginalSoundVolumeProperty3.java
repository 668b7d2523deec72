/*
 * Property reference for MusicParams.displayOriginalSoundVolume, which its descriptor types as an
 * int, shared through INSTANCE. get returns the field as an Object.
 */
package app.ui;

public final class OriginalSoundVolumeProperty3 extends PropertyReference3 {
    public static final OriginalSoundVolumeProperty3 INSTANCE =
            new OriginalSoundVolumeProperty3();

    public OriginalSoundVolumeProperty3() {
        super(MusicParams.class, "displayOriginalSoundVolume", "getDisplayOriginalSoundVolume()I", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MusicParams) obj).displayOriginalSoundVolume;
    }
}
