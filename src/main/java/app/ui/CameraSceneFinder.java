/*
 * Gets the navigation host for an activity and returns its current scene only when that scene is a
 * TikTokCameraBaseGroupScene. A missing host, a null current scene or any other scene type returns
 * null, so callers must check the result.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene;

/** 相机场景查找器 */
public final class CameraSceneFinder {
  /**
   * 查找宿主 Activity 中的相机场景。
   *
   * @param activity 宿主 Activity
   * @return 相机场景实例，未找到返回 null
   */
  public static final TikTokCameraBaseGroupScene findCameraScene(Activity activity) {
    NavigationHost2 navigator = FragmentManagerProvider.getNavigationHost(activity);
    SceneHost4 currentScene = navigator != null ? navigator.getCurrentScene() : null;
    return currentScene instanceof TikTokCameraBaseGroupScene ? (TikTokCameraBaseGroupScene) currentScene : null;
  }
}
