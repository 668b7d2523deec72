/*
 * Closed set of camera-with-video modes; declaration order fixes each constant's ordinal, so
 * reordering changes ordinal() values.
 */
package app.ui;

public enum CamWithVideoType {
    CAM_WITH_VIDEO_TYPE_NORMAL,
    CAM_WITH_VIDEO_TYPE_DUET,
    CAM_WITH_VIDEO_TYPE_REACTION,
    CAM_WITH_VIDEO_TYPE_VIDEO_BG,
    CAM_WITH_VIDEO_TYPE_KARAOKE,
    CAM_WITH_VIDEO_TYPE_KARAOKE_PURE_AUDIO,
    CAM_WITH_VIDEO_TYPE_VIDEO_GIF_BG
}
