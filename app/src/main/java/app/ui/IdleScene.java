/*
 * Single shared instance of the idle scene state, with no fields.
 */
package app.ui;

public final class IdleScene extends SceneState {
    public static final IdleScene INSTANCE = new IdleScene();
}
