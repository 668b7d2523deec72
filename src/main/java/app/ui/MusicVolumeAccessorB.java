/*
 * Property reference reading displayMusicVolume from a LayoutState3. The int is boxed to Integer
 * because get must return Object.
 */
package app.ui;

public final class MusicVolumeAccessorB extends _18oh {
    public static final MusicVolumeAccessorB INSTANCE = new MusicVolumeAccessorB();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((LayoutState3) obj).displayMusicVolume);
    }

    public MusicVolumeAccessorB() {
        super(LayoutState3.class, "displayMusicVolume", "getDisplayMusicVolume()I", 0);
    }
}
