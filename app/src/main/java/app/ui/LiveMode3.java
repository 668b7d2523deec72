/*
 * Names two live modes, each storing a lowercase string in a mutable name field that is separate
 * from Enum.name().
 */
package app.ui;

public enum LiveMode3 {
    VIDEO_LIVE("video_live"),
    SCREEN_SHARE("screen_share");
    
    public String name;

    LiveMode3(String name) {
        this.name = name;
    }
}
