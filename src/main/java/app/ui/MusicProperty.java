/*
 * Property reference to the music field of VideoMusicTitleState, typed as a Music model and
 * returned as is, null included.
 */
package app.ui;

public final class MusicProperty extends StatePropertyReference {
    public static final MusicProperty INSTANCE = new MusicProperty();

    public MusicProperty() {
        super(VideoMusicTitleState.class, "music", "getMusic()Lcom/ss/android/ugc/aweme/music/model/Music;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        VideoMusicTitleState state = (VideoMusicTitleState) receiver;
        final var music = state.music;
        return music;
    }
}
