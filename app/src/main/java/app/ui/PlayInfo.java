package app.ui;

/** What the player tells its listeners of the video it plays: where it stands and how long it is. */
public class PlayInfo {
    public long currentPosition;
    public long lastPosition;
    public long duration;
}
