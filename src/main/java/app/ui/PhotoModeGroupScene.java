/*
 * Abstract scene base that adds nothing to UserVisibleHintGroupScene.
 */
package app.ui;

import com.bytedance.scene.group.UserVisibleHintGroupScene;

public abstract class PhotoModeGroupScene extends UserVisibleHintGroupScene {
}
