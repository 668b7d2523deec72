/*
 * Exposes one shared default playback priority, fixed at the ExtremelyHigh bitrate value.
 */
package app.ui;

public final class PlayerDefaults {
    public static final VideoBitrate2 defaultPriority = VideoBitrate2.ExtremelyHigh;
}
