package app.ui;

/**
 * Abstract level between SceneBase and HotCountScene; declares no members.
 */
public abstract class SceneState4 extends SceneBase {
}
