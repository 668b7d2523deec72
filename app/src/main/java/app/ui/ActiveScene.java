/*
 * Single shared instance of the active scene state, with no fields.
 */
package app.ui;

public final class ActiveScene extends SceneState {
    public static final ActiveScene INSTANCE = new ActiveScene();
}
