/*
 * Property reference singleton returning the mixVideos list of a MixVideosState; a receiver of any
 * other type throws ClassCastException.
 */
package app.ui;

public final class MixVideosAccessorE extends PropertyReference3 {

    public static final MixVideosAccessorE INSTANCE = new MixVideosAccessorE();

    public MixVideosAccessorE() {
        super(MixVideosState.class, "mixVideos", "getMixVideos()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MixVideosState) obj).mixVideos;
    }
}
