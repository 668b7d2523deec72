/*
 * Singleton property reference that reads fanSpotlightedVideos from OriginMusicListState. It reads
 * the field directly rather than the getter named in the descriptor.
 */
package app.ui;

public final class FanSpotlightedVideosAltRef extends PropertyReference {
    public static final FanSpotlightedVideosAltRef INSTANCE = new FanSpotlightedVideosAltRef();

    public FanSpotlightedVideosAltRef() {
        super(OriginMusicListState.class, "fanSpotlightedVideos", "getFanSpotlightedVideos()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be an OriginMusicListState, or the cast throws.
        return ((OriginMusicListState) receiver).fanSpotlightedVideos;
    }
}
