package app.ui;

/**
 * Supplies the fixed scene key for the match widget.
 */
public final class MatchWidgetScene implements SceneProvider {
    @Override
    public final String scene() {
        return "scene_match_widget";
    }
}
