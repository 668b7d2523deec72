package app.ui;

/**
 * Mutable timing record for one playback. A value of -1 and an empty string mean unset.
 */
public final class PlayPerfData {
    public long playStartTime = -1;
    public long firstFrameTime = -1;
    public long playDuration = -1;
    public PerfEventType playStatus = PerfEventType.PLAY_SUCCESS;
    public int playErrorCode = -1;
    public String videoUrl = "";
    public String vid = "";
}
