/*
 * Runs one of six end-of-animation actions chosen by the kind passed to the constructor; kinds 0,
 * 1, 3 and 4 do nothing. Kind 2 releases the fullscreen view held in FullscreenManager's static
 * fields and clears all of them, and kind 5 sets a static flag in ClickSearchExpConfig. Apart from
 * the kind, an instance holds no state, so every effect lands in shared static fields.
 */
package Y;

import X.ClickSearchExpConfig;
import X.FullscreenManager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose end callback is chosen by the kind passed to the constructor.
 */
public class ResetAnimatorListener extends AnimatorListenerAdapter {
  /**
   * Fixed at construction; any value outside 0 to 5 falls through to the adapter's empty default.
   */
  public final int __switch_kind;

  public ResetAnimatorListener(int which) {
    this.__switch_kind = which;
  }

  public static final void onEndNoopA(ResetAnimatorListener d, Animator animation) {
    // intentional no-op
  }

  public static final void onEndNoopB(ResetAnimatorListener d, Animator animation) {
    // intentional no-op
  }

  public static final void onEndResetFullscreen(ResetAnimatorListener d, Animator animation) {
    // release must run before currentView is cleared, since it is handed that reference.
    FullscreenManager.release(FullscreenManager.currentView);
    FullscreenManager.overlayView = null;
    FullscreenManager.currentView = null;
    // Every static reference is nulled so no view, dialog, listener or animator stays reachable
    // after the fullscreen state ends.
    FullscreenManager.overlayRoot = null;
    FullscreenManager.callbackRef = null;
    FullscreenManager.contentView = null;
    FullscreenManager.dialog = null;
    FullscreenManager.listenerRef = null;
    FullscreenManager.pendingAnimator = null;
  }

  public static final void onEndNoopC(ResetAnimatorListener d, Animator animation) {
    // intentional no-op
  }

  public static final void onEndNoopD(ResetAnimatorListener d, Animator animation) {
    // intentional no-op
  }

  public static final void onEndEnableFlag(ResetAnimatorListener d, Animator animation) {
    // Runs on end, and Android also calls end after a cancel, so the flag is set even when the
    // animation is cut short.
    ClickSearchExpConfig.searchExpShown = true;
  }

  @Override
  public final void onAnimationEnd(Animator arg0) {
    switch (this.__switch_kind) {
      case 0: {
        onEndNoopA(this, arg0);
        break;
      }
      case 1: {
        onEndNoopB(this, arg0);
        break;
      }
      case 2: {
        onEndResetFullscreen(this, arg0);
        break;
      }
      case 3: {
        onEndNoopC(this, arg0);
        break;
      }
      case 4: {
        onEndNoopD(this, arg0);
        break;
      }
      case 5: {
        onEndEnableFlag(this, arg0);
        break;
      }
      default: {
        super.onAnimationEnd(arg0);
      }
    }
  }
}
