/*
 * SceneProvider whose scene key is always the constant string scene_cohost_widget.
 */
package app.ui;

public final class CohostWidgetScene implements SceneProvider {
    @Override
    public final String scene() {
        return "scene_cohost_widget";
    }

}
