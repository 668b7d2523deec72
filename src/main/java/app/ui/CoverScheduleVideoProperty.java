/*
 * Property reference to the isScheduleVideo flag of VideoMusicCoverState, returned boxed as a
 * Boolean.
 */
package app.ui;

public final class CoverScheduleVideoProperty extends StatePropertyReference {
    public static final CoverScheduleVideoProperty INSTANCE = new CoverScheduleVideoProperty();

    public CoverScheduleVideoProperty() {
        super(VideoMusicCoverState.class, "isScheduleVideo", "isScheduleVideo()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException before the field is read.
        VideoMusicCoverState state = (VideoMusicCoverState) receiver;
        final var isScheduleVideo = state.isScheduleVideo;
        return isScheduleVideo;
    }
}
