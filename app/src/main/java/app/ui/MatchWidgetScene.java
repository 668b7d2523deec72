/*
 * Scene provider that always returns the fixed scene key for the match widget.
 */
package app.ui;

public final class MatchWidgetScene implements SceneProvider {
    @Override
    public final String scene() {
        return "scene_match_widget";
    }
}
