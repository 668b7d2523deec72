/*
 * Property reference for MusicParams.displayOriginalSoundVolume, which its descriptor types as an
 * int, shared through INSTANCE. get returns the field as an Object.
 */
package app.ui;

public final class OriginalSoundVolumeProperty1 extends PropertyReference3 {
    public static final OriginalSoundVolumeProperty1 INSTANCE =
            new OriginalSoundVolumeProperty1();

    public OriginalSoundVolumeProperty1() {
        super(MusicParams.class, "displayOriginalSoundVolume", "getDisplayOriginalSoundVolume()I", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MusicParams) obj).displayOriginalSoundVolume;
    }
}
