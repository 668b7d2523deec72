/*
 * Property reference to the startMusicAnimation flag of VideoMusicCoverState, returned boxed as a
 * Boolean.
 */
package app.ui;

public final class CoverStartAnimationProperty extends StatePropertyReference {
    public static final CoverStartAnimationProperty INSTANCE = new CoverStartAnimationProperty();

    public CoverStartAnimationProperty() {
        super(VideoMusicCoverState.class, "startMusicAnimation", "getStartMusicAnimation()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException before the field is read.
        VideoMusicCoverState state = (VideoMusicCoverState) receiver;
        final var startMusicAnimation = state.startMusicAnimation;
        return startMusicAnimation;
    }
}
