/*
 * Pull stages used to index stage timings and stall counts.
 */
package app.ui;

public enum PullLocation {
    LyraxPlayerPullLocation_Init, LyraxPlayerPullLocation_Subscribe,
    LyraxPlayerPullLocation_Demux, LyraxPlayerPullLocation_Decode,
    LyraxPlayerPullLocation_Render
}
