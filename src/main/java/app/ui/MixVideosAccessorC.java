/*
 * Property reference singleton reading LoadStateEvent's mixVideos list field. Its INSTANCE is
 * declared after the constructor but still built once at class load.
 */
package app.ui;

public final class MixVideosAccessorC extends PropertyReference3 {

    public MixVideosAccessorC() {
        super(LoadStateEvent.class, "mixVideos", "getMixVideos()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        LoadStateEvent event = (LoadStateEvent) obj;
        return event.mixVideos;
    }

    public static final MixVideosAccessorC INSTANCE = new MixVideosAccessorC();
}
