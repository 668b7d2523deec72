package app.ui;

/**
 * The scope that a live feature's value belongs to: the whole app, the live module, one room, or
 * the anchor's own session.
 */
public enum FeatureScope {
    DEFAULT,
    APP,
    LIVE,
    ROOM,
    ANCHOR
}
