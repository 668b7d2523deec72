/*
 * Empty final class; MusicVideoCellHolder keeps one static instance of it as EMPTY_MARKER.
 */
package app.ui;

public final class MusicVideoCellFactory {}
