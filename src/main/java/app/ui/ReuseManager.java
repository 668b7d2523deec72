/*
 * Tears down scenes by stepping each one down its lifecycle to NONE. destroyAll loops over the
 * items, sends those that are Scene instances to destroyScene, and logs and reports a failure for
 * one item before moving on to the next. destroyScene calls moveDown with NONE and catches and
 * reports its failures. moveDown recurses, doing one teardown step per call. Static fields hold a
 * shared reuse flag, a pool reference and a main-looper handler.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.scene.Scene;

import java.util.List;

/**
 * Scene 复用池管理器
 */
public final class ReuseManager {

  public static boolean reuseEnabled = false;
  public static ReusePool reuseStore;

  public static final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());

  public static void destroyAll(List<? extends ReusableItem> items) {
    // Each item has its own try block, so one failure does not stop the remaining items.
    for (ReusableItem item : items) {
      StringUtils.logMessage(StringUtils.newBuilder().append("[ReuseManager] Destroying ").append(items.hashCode()).append(" on main thread"));
      try {
        // Items that are not Scene instances are skipped without a log.
        if (item instanceof Scene) {
          destroyScene((Scene) item);
        }
      } catch (Exception e) {
        StringUtils.logMessage(StringUtils.newBuilder().append("[ReuseManager] Error destroying scene: ").append(item).append(", error: ").append(e.getMessage()));
        ViewUtils.reportError(e);
      }
    }
  }

  /**
   * 销毁 Scene
   * <p>
   * 将 Scene 从当前状态降级到 NONE，并 detach 脱离销毁
   */
  public static void destroyScene(Scene scene) {
    // The starting state is captured only for the log line.
    SceneState initialState = scene.mState;
    StringUtils.logMessage(StringUtils.newBuilder().append("[ReuseManager] Start destroying scene: ").append(scene).append(", initial state: ").append(initialState));

    try {
      moveDown(scene, SceneState.NONE);
    } catch (Exception e) {
      StringUtils.logMessage(StringUtils.newBuilder().append("[ReuseManager] Error destroying scene: ").append(scene).append(", error: ").append(e.getMessage()));
      ViewUtils.reportError(e);
    }
  }

  /**
   * 将 Scene 从当前状态降级到目标状态
   * <p>
   * 递归地执行降级操作，直到达到目标状态
   */
  public static void moveDown(Scene scene, SceneState targetState) {
    SceneState currentState = scene.mState;
    if (currentState == targetState) {
      return;
    }
    // This method never moves a scene up; a lower current state is logged and left as it is.
    if (currentState.value < targetState.value) {
      StringUtils.logMessage(StringUtils.newBuilder().append("[ReuseManager] Current state lower than target, skip: ").append(scene));
      return;
    }

    // Each case performs one teardown step and then recurses. For example, STARTED down to NONE
    // runs stop, then destroy-view, then destroy with both detaches, and the call then returns at
    // the equal-state check. Unlike DynamicScene.moveToState, ACTIVITY_CREATED with target
    // VIEW_CREATED is not rejected here; the view is destroyed and the lower-state check then ends
    // the recursion.
    switch (currentState) {
      case RESUMED:
        StringUtils.logMessage(StringUtils.newBuilder().append("[ReuseManager] RESUMED -> STARTED (dispatchPause): ").append(scene));
        scene.dispatchPause();
        moveDown(scene, targetState);
        break;

      case STARTED:
        StringUtils.logMessage(StringUtils.newBuilder().append("[ReuseManager] STARTED -> ACTIVITY_CREATED (dispatchStop): ").append(scene));
        scene.dispatchStop();
        moveDown(scene, targetState);
        break;

      case ACTIVITY_CREATED:
        StringUtils.logMessage(StringUtils.newBuilder().append("[ReuseManager] ACTIVITY_CREATED -> CREATED (dispatchDestroyView): ").append(scene));
        scene.dispatchDestroyView();
        moveDown(scene, targetState);
        break;

      case VIEW_CREATED:
        StringUtils.logMessage(StringUtils.newBuilder().append("[ReuseManager] VIEW_CREATED -> CREATED (dispatchDestroyView): ").append(scene));
        scene.dispatchDestroyView();
        moveDown(scene, targetState);
        break;

      case CREATED:
        StringUtils.logMessage(StringUtils.newBuilder().append("[ReuseManager] CREATED -> NONE (dispatchDestroy + detach): ").append(scene));
        scene.dispatchDestroy();
        scene.dispatchDetachScene();
        scene.dispatchDetachActivity();
        moveDown(scene, targetState);
        break;

      case NONE:
        StringUtils.logMessage(StringUtils.newBuilder().append("[ReuseManager] Scene already at NONE state: ").append(scene));
        break;
      default:
        StringUtils.logMessage(StringUtils.newBuilder().append("[ReuseManager] Unknown state: ").append(scene).append(", state: ").append(currentState));
      }
  }
}
