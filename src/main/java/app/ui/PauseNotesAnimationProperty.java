/*
 * Property reference to the pauseNotesAnimation flag of VideoMusicTitleState, returned boxed as a
 * Boolean.
 */
package app.ui;

public final class PauseNotesAnimationProperty extends StatePropertyReference {
    public static final PauseNotesAnimationProperty INSTANCE = new PauseNotesAnimationProperty();

    public PauseNotesAnimationProperty() {
        super(VideoMusicTitleState.class, "pauseNotesAnimation", "getPauseNotesAnimation()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException before the field is read.
        VideoMusicTitleState state = (VideoMusicTitleState) receiver;
        final var pauseNotesAnimation = state.pauseNotesAnimation;
        return pauseNotesAnimation;
    }
}
