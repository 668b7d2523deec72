package app.ui;

/** The kind of an editor track. */
public enum TrackType {
    NONE,
    VIDEO,
    AUDIO,
    STICKER,
    FILTER,
    EFFECT,
    IMAGE,
    MV,
    COLLECTION,
    TRACK
}
