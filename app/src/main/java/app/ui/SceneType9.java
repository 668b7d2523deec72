/*
 * Lists two scene types: recommendation and final result.
 */
package app.ui;

public enum SceneType9 {
    SCENE_RECOMMEND,
    SCENE_FINAL_RESULT
}
