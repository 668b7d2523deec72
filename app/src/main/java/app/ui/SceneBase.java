package app.ui;

/**
 * Root of the scene state hierarchy; SceneState4 extends it.
 */
public abstract class SceneBase {
}
