package app.ui;

/**
 * The outcome of a scene's run that an outreach callback is handed; what it carries comes with the
 * files that read it.
 */
public class SceneResult {
}
