/*
 * Property reference to the stopNotesAnimation flag of VideoMusicCoverState, returned boxed as a
 * Boolean.
 */
package app.ui;

public final class CoverStopNotesProperty extends StatePropertyReference {
    public static final CoverStopNotesProperty INSTANCE = new CoverStopNotesProperty();

    public CoverStopNotesProperty() {
        super(VideoMusicCoverState.class, "stopNotesAnimation", "getStopNotesAnimation()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException before the field is read.
        VideoMusicCoverState state = (VideoMusicCoverState) receiver;
        final var stopNotesAnimation = state.stopNotesAnimation;
        return stopNotesAnimation;
    }
}
