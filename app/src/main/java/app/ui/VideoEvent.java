package app.ui;

/**
 * An event about a video that the feed's pages hand to their listeners and action resolvers: its
 * type and what it carries (for most types, the video's Aweme).
 */
public class VideoEvent {
    public final int type;
    public final Object payload;

    public VideoEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
