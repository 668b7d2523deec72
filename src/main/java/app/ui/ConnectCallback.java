/*
 * Callback that receives, on connect, a stats category, a video format and a bitrate range.
 */
package app.ui;

public interface ConnectCallback {
    void onConnect(StatsCategory statsCategory, VideoFormat2 category, BitrateRange bitrateRange);
}
