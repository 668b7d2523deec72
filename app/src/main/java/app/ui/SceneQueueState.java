/*
 * Enumerates three queue states that carry no fields or behavior beyond their names.
 */
package app.ui;

public enum SceneQueueState {
    NORMAL,
    QUEUE_FULL,
    NEW_SCENE_START;
}
