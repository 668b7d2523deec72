/*
 * Property reference to the pauseNotesAnimation flag of VideoMusicCoverState, used to read that
 * flag without calling a getter.
 */
package app.ui;

public final class CoverPauseNotesProperty extends StatePropertyReference {
    public static final CoverPauseNotesProperty INSTANCE = new CoverPauseNotesProperty();

    public CoverPauseNotesProperty() {
        super(VideoMusicCoverState.class, "pauseNotesAnimation", "getPauseNotesAnimation()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException before the field is read.
        VideoMusicCoverState state = (VideoMusicCoverState) receiver;
        final var pauseNotesAnimation = state.pauseNotesAnimation;
        return pauseNotesAnimation;
    }
}
