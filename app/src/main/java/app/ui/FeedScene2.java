/*
 * A Logger23 subclass that passes "feed" plus the caller's scene string to the base; sceneId is a
 * constant zero.
 */
package app.ui;

public final class FeedScene2 extends Logger23 {

    public static final int sceneId;

    static {
        sceneId = 0;
    }

    public FeedScene2(String scene) {
        super("feed", scene);
    }
}
