/*
 * Names two stages a frame request can refer to: the source frame or the rendered one.
 */
package app.ui;

public enum RequestFrameStage {
    REQUEST_FRAME_STAGE_SOURCE,
    REQUEST_FRAME_STAGE_RENDERED
}
