/*
 * Property reference reading displayMusicVolume from a MusicViewStateA. The int is boxed to
 * Integer because get must return Object.
 */
package app.ui;

public final class MusicVolumeAccessorA extends _18oh {
    public static final MusicVolumeAccessorA INSTANCE = new MusicVolumeAccessorA();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((MusicViewStateA) obj).displayMusicVolume);
    }

    public MusicVolumeAccessorA() {
        super(MusicViewStateA.class, "displayMusicVolume", "getDisplayMusicVolume()I", 0);
    }
}
