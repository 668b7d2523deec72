/*
 * Immutable holder that returns the scene string given at construction. The ad counter's
 * constructor takes one of these.
 */
package app.ui;

public final class CommentSceneImpl implements CommentScene {
    public final String scene;

    public CommentSceneImpl(String scene) {
        this.scene = scene;
    }

    @Override
    public final String getScene() {
        return this.scene;
    }
}
