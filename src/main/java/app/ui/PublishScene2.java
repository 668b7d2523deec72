/*
 * Shared EventLogger29 scene whose getSceneName always returns the constant publish.
 */
package app.ui;

public final class PublishScene2 extends EventLogger29 {
    public static final PublishScene2 INSTANCE = new PublishScene2();

    public static final String SCENE_NAME = "publish";

    @Override
    public final String getSceneName() {
        return SCENE_NAME;
    }
}
