/*
 * Two media types, audio and video, with AUDIO at ordinal zero.
 */
package app.ui;

public enum MediaType4 {
    AUDIO, VIDEO;

    private MediaType4() {}
}
