/*
 * Separates audio media from video media with two plain constants.
 */
package app.ui;

public enum MediaKind3 {
    AUDIO,
    VIDEO
}
