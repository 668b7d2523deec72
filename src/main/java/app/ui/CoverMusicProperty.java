/*
 * Property reference to the music field of VideoMusicCoverState, typed as a Music model.
 */
package app.ui;

public final class CoverMusicProperty extends StatePropertyReference {
    public static final CoverMusicProperty INSTANCE = new CoverMusicProperty();

    public CoverMusicProperty() {
        super(VideoMusicCoverState.class, "music", "getMusic()Lcom/ss/android/ugc/aweme/music/model/Music;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a VideoMusicCoverState throws ClassCastException; a null music
        // value is returned as is.
        VideoMusicCoverState state = (VideoMusicCoverState) receiver;
        final var music = state.music;
        return music;
    }
}
