/*
 * Property reference for MusicParams.displayMusicVolume, which its descriptor types as an int,
 * shared through INSTANCE. get returns the field as an Object.
 */
package app.ui;

public final class MusicVolumeProperty1 extends PropertyReference3 {
    public static final MusicVolumeProperty1 INSTANCE = new MusicVolumeProperty1();

    public MusicVolumeProperty1() {
        super(MusicParams.class, "displayMusicVolume", "getDisplayMusicVolume()I", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MusicParams) obj).displayMusicVolume;
    }
}
