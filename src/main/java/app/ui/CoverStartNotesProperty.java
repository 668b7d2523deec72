/*
 * Property reference to the startNotesAnimation flag of VideoMusicCoverState, returned boxed as a
 * Boolean.
 */
package app.ui;

public final class CoverStartNotesProperty extends StatePropertyReference {
    public static final CoverStartNotesProperty INSTANCE = new CoverStartNotesProperty();

    public CoverStartNotesProperty() {
        super(VideoMusicCoverState.class, "startNotesAnimation", "getStartNotesAnimation()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException before the field is read.
        VideoMusicCoverState state = (VideoMusicCoverState) receiver;
        final var startNotesAnimation = state.startNotesAnimation;
        return startNotesAnimation;
    }
}
