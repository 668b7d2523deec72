/*
 * Property reference to the isAd field of VideoMusicCoverState. get casts its receiver and returns
 * the flag boxed as an Object.
 */
package app.ui;

public final class CoverAdProperty extends StatePropertyReference {
    public static final CoverAdProperty INSTANCE = new CoverAdProperty();

    public CoverAdProperty() {
        super(VideoMusicCoverState.class, "isAd", "isAd()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        VideoMusicCoverState state = (VideoMusicCoverState) receiver;
        final var isAd = state.isAd;
        return isAd;
    }
}
