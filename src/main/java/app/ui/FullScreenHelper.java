/*
 * Keeps one process-wide full-screen flag and applies it through the panel controller found on a
 * view. Both public entry points store the flag before applying it, because the insets listener
 * installed at init later re-applies whatever value is stored. Full screen sets mode 7 and
 * refreshes the controller, while leaving full screen only clears mode 7.
 */
package app.ui;

import android.view.View;

import p4.ViewTouchHelper;

public final class FullScreenHelper {
   /**
    * Volatile because insets callbacks read it, and they must see the latest value written by
    * either entry point.
    */
   public static volatile boolean isFullScreen;

   public static void applyFullScreenState(View view, boolean fullScreen) {
      int level = LogConfig.level;
      StringBuilderPool.release(StringBuilderPool.acquire().append("applyFullScreenState: ").append(fullScreen));
      AnimationStateListener animationStateListener = ViewTouchHelper.getAnimationStateListener(view);
      // Views with no animation state listener are left untouched.
      if (animationStateListener != null) {
         if (!fullScreen) {
            PanelController panelController = animationStateListener.controller;
            // Leaving full screen clears mode 7 without calling refresh, unlike the entry path.
            panelController.clearMode(7);
         } else {
            PanelController panelController = animationStateListener.controller;
            panelController.setMode(7);
            panelController = animationStateListener.controller;
            panelController.refresh();
         }
      }
   }

   public static void onChangeToFullScreenMode(View view, boolean isFullScreen) {
      int level = LogConfig.level;
      StringBuilderPool.release(StringBuilderPool.acquire().append("onChangeToFullScreenMode: ").append(isFullScreen));
      // Must be written before applying, so any later insets pass re-applies this same state.
      FullScreenHelper.isFullScreen = isFullScreen;
      applyFullScreenState(view, isFullScreen);
   }

   public static void onInitToFullScreenMode(View view, boolean isFullScreen) {
      int level = LogConfig.level;
      StringBuilderPool.release(StringBuilderPool.acquire().append("onInitToFullScreenMode: ").append(isFullScreen).append(", view:").append(view));
      FullScreenHelper.isFullScreen = isFullScreen;
      StringBuilderPool.release(StringBuilderPool.acquire().append("applyWindowInsetsListener: view:").append(view));

      // Re-apply the full screen state whenever new window insets arrive
      WindowInsetsHelper.setInsetsListener(view, new FullScreenInsetsListener(view));
      // Applied once right away, so the state holds even before any insets arrive.
      applyFullScreenState(view, isFullScreen);
   }
}
