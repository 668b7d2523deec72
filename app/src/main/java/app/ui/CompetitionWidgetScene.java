/*
 * Supplies the fixed scene key "scene_competition_widget" through SceneProvider.
 */
package app.ui;

public final class CompetitionWidgetScene implements SceneProvider {
    @Override
    public final String scene() {
        return "scene_competition_widget";
    }
}
