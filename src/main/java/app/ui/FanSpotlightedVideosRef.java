/*
 * Singleton property reference that reads fanSpotlightedVideos from OriginMusicListState. Its get
 * returns the field directly rather than calling the getter named in the descriptor.
 */
package app.ui;

public final class FanSpotlightedVideosRef extends PropertyReference {
    public static final FanSpotlightedVideosRef INSTANCE = new FanSpotlightedVideosRef();

    public FanSpotlightedVideosRef() {
        super(OriginMusicListState.class, "fanSpotlightedVideos", "getFanSpotlightedVideos()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be an OriginMusicListState, or the cast throws.
        return ((OriginMusicListState) receiver).fanSpotlightedVideos;
    }
}
