package app.ui;

/**
 * The kind of a track's resource: an image, or the audio of a music video made the plain way, by
 * the algorithm, or from music.
 */
public enum AudioResourceType {
    IMAGE,
    NORMAL_MV_AUDIO,
    ALGORITHM_MV_AUDIO,
    MUSIC_MV_AUDIO
}
