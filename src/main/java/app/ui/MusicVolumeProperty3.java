/*
 * Property reference for MusicParams.displayMusicVolume, which its descriptor types as an int,
 * shared through INSTANCE. get returns the field as an Object.
 */
package app.ui;

public final class MusicVolumeProperty3 extends PropertyReference3 {
    public static final MusicVolumeProperty3 INSTANCE = new MusicVolumeProperty3();

    public MusicVolumeProperty3() {
        super(MusicParams.class, "displayMusicVolume", "getDisplayMusicVolume()I", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MusicParams) obj).displayMusicVolume;
    }
}
