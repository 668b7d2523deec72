/*
 * Routes Animator callbacks to static handlers chosen by the integer type fixed at construction,
 * so one class serves many unrelated animations; target and arg hold the two objects each handler
 * casts to its own expected classes. The one-argument end and the start overloads switch on type
 * directly, while cancel reacts only to type 7 and the two-argument end only to type 4; other
 * combinations fall back to the inherited behaviour. Handlers report claim animations and release
 * pendant callback queues, publish a view-model state to its callbacks, swap two views'
 * visibility, invoke callbacks, replay a banner animation in a loop, and track and snap a floating
 * window.
 */
package Y;

import X.AnimationState;
import X.ClaimEffectState;
import X.DimensionUtils;
import X.DpConverter;
import X.FloatingWindowController;
import X.IncentiveTaskReporter;
import X.InboxSettings;
import X.MonitorHolder;
import X.NoticeFilterPopup;
import X.ReferralBannerView;
import X.ThreeArgCallback;
import X.ViewUtils;
import X._154m;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bytedance.android.livesdk.impl.coin.incentive.pendant.LiveCoinPendantWidget;
import com.bytedance.android.livesdk.impl.coin.incentive.pendant.LivePendantLayout;
import com.bytedance.touchpoint.api.model.Animation;
import com.ss.android.ugc.aweme.pipfeed.vm.PipFeedWindowVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared listener; the type selects which target/arg pair and callbacks are used.
public class TypedAnimatorListener extends AnimatorListenerAdapter {
   /**
    * Picks the handler in every callback; types 1 and 8 behave the same, as do types 2 and 9.
    */
   public final int type;
   /**
    * Cast per type: ReferralBannerView for 0, ClaimEffectState for 1, 2, 8 and 9, the view model
    * for 3, FloatingWindowController for 4, a View for 5 and 6, NoticeFilterPopup for 7.
    */
   public Object target;
   /**
    * Cast per type: Animation config for 0, the widget for 1 and 8, the layout for 2 and 9, an
    * AnimationState for 3, an Animator for 4, the view to show for 5 and 6, a Function0 for 7.
    */
   public Object arg;

   /**
    * Parameter order is target, arg, type; nothing is checked here, so a mismatched object fails
    * with a ClassCastException only when its handler runs.
    */
   public TypedAnimatorListener(Object t, Object a, int type) {
      this.type = type;
      this.target = t;
      this.arg = a;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // Types 4 and 5 have no case here, so their one-argument end goes to the adapter; type 4
      // does its end work in the two-argument overload.
      switch(this.type) {
         case 0:
            onEndLoopAnimation(this, animation);
            break;
         case 1:
            onEndCoinPendant(this, animation);
            break;
         case 2:
            onEndPendantLayout(this, animation);
            break;
         case 3:
            onEndPipStateChange(this, animation);
            break;
         case 6:
            onEndSwapVisibility(this, animation);
            break;
         case 7:
            onEndInvokeCallback(this, animation);
            break;
         case 8:
            onEndCoinPendantReset(this, animation);
            break;
         case 9:
            onEndPendantLayoutReset(this, animation);
            break;
         default:
            super.onAnimationEnd(animation);
      }

   }

   @Override
   public final void onAnimationStart(Animator animation) {
      // Types 0, 3 and 6 do nothing at start and act only when the animation ends.
      switch(this.type) {
         case 1:
            onStartClaimReport(this, animation);
            break;
         case 2:
            onStartClaimReportRetry(this, animation);
            break;
         case 4:
            onStartAddAnimator(this, animation);
            break;
         case 5:
            onStartSwapVisibility(this, animation);
            break;
         case 7:
            onStartInvokeCallback(this, animation);
            break;
         case 8:
            onStartClaimReportAgain(this, animation);
            break;
         case 9:
            onStartClaimReportLater(this, animation);
            break;
         default:
            super.onAnimationStart(animation);
      }

   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      // 7 minus type is 0 only for type 7, so only the callback listener reacts to cancellation.
      switch(7 - this.type) {
         case 0:
            onCancelCallback(this, animation);
            break;
         default:
            super.onAnimationCancel(animation);
      }

   }

   @Override
   public final void onAnimationEnd(Animator animation, boolean b) {
      // Case 0 matches only type 4; every other type gets the inherited two-argument behaviour.
      switch(4 - this.type) {
         case 0:
            onEndSnapToEdge(this, animation, b);
            break;
         default:
            super.onAnimationEnd(animation, b);
      }

   }

   /**
    * Runs the base start first, then reports the target's claimType through IncentiveTaskReporter.
    */
   public static final void onStartClaimReport(TypedAnimatorListener listener, Animator animation) {
      listener.superOnAnimationStart(animation);
      MonitorHolder.INSTANCE.getMonitor();
      IncentiveTaskReporter.reportPendantClaimAnimator(((ClaimEffectState)listener.target).claimType);
   }

   /**
    * Start handler for type 2, with the same steps as onStartClaimReport.
    */
   public static final void onStartClaimReportRetry(TypedAnimatorListener listener, Animator animation) {
      listener.superOnAnimationStart(animation);
      MonitorHolder.INSTANCE.getMonitor();
      IncentiveTaskReporter.reportPendantClaimAnimator(((ClaimEffectState)listener.target).claimType);
   }

   /**
    * The running flag is cleared before enqueueCallback(null, false) is called; when queueBlocked
    * is set both steps are skipped and the flag keeps its value.
    */
   public static final void onEndCoinPendant(TypedAnimatorListener listener, Animator animation) {
      listener.superOnAnimationEnd(animation);
      LiveCoinPendantWidget widget = (LiveCoinPendantWidget)listener.arg;
      if (!widget.queueBlocked) {
         widget.isCallbackRunning = false;
         widget.enqueueCallback(null, false);
      }

   }

   /**
    * Layout counterpart of onEndCoinPendant: while queueClosed is false, callbackRunning is reset
    * and then dispatchCallback(null, false) is called.
    */
   public static final void onEndPendantLayout(TypedAnimatorListener listener, Animator animation) {
      listener.superOnAnimationEnd(animation);
      LivePendantLayout layout = (LivePendantLayout)listener.arg;
      if (!layout.queueClosed) {
         layout.callbackRunning = false;
         layout.dispatchCallback(null, false);
      }

   }

   /**
    * currentState is assigned before the loop, so a callback that reads it sees the new state;
    * each callback receives progress 1.0 and the same state as both its second and third
    * arguments.
    */
   public static final void onEndPipStateChange(TypedAnimatorListener listener, Animator animation) {
      PipFeedWindowVM viewModel = (PipFeedWindowVM)listener.target;
      AnimationState state = (AnimationState)listener.arg;
      viewModel.currentState = state;
      for (ThreeArgCallback<Float, AnimationState, AnimationState, Unit> callback : viewModel.stateCallbacks) {
         callback.invoke(1.0F, state, state);
      }
   }

   /**
    * Visibility 8 is View.GONE and 0 is View.VISIBLE; at start the target is hidden only when
    * notices are allowed, while arg is shown in every case, and both are null-checked.
    */
   public static final void onStartSwapVisibility(TypedAnimatorListener listener, Animator animation) {
      if (InboxSettings.noticeService.isNoticeAllowed()) {
         View view = (View)listener.target;
         if (view != null) {
            ViewUtils.setVisibility(8, view);
         }
      }

      View shownView = (View)listener.arg;
      if (shownView != null) {
         ViewUtils.setVisibility(0, shownView);
      }
   }

   /**
    * Mirror of the start step: the target is hidden unconditionally and arg is shown only when
    * notices are allowed.
    */
   public static final void onEndSwapVisibility(TypedAnimatorListener listener, Animator animation) {
      ViewUtils.setVisibility(8, (View)listener.target);
      if (InboxSettings.noticeService.isNoticeAllowed()) {
         ViewUtils.setVisibility(0, (View)listener.arg);
      }

   }

   /**
    * startCallback is optional; when it is null nothing runs at start.
    */
   public static final void onStartInvokeCallback(TypedAnimatorListener listener, Animator animation) {
      listener.superOnAnimationStart(animation);
      Function0<Unit> callback = ((NoticeFilterPopup)listener.target).startCallback;
      if (callback != null) {
         callback.invoke();
      }

   }

   /**
    * arg must be a Function0; it runs after the base end.
    */
   public static final void onEndInvokeCallback(TypedAnimatorListener listener, Animator animation) {
      listener.superOnAnimationEnd(animation);
      ((Function0)listener.arg).invoke();
   }

   /**
    * Cancellation runs the same Function0 as the end handler.
    */
   public static final void onCancelCallback(TypedAnimatorListener listener, Animator animation) {
      listener.superOnAnimationCancel(animation);
      ((Function0)listener.arg).invoke();
   }

   /**
    * Start handler for type 8, reporting the claim type as types 1 and 2 do.
    */
   public static final void onStartClaimReportAgain(TypedAnimatorListener listener, Animator animation) {
      listener.superOnAnimationStart(animation);
      MonitorHolder.INSTANCE.getMonitor();
      IncentiveTaskReporter.reportPendantClaimAnimator(((ClaimEffectState)listener.target).claimType);
   }

   /**
    * End handler for type 8, identical to onEndCoinPendant.
    */
   public static final void onEndCoinPendantReset(TypedAnimatorListener listener, Animator animation) {
      listener.superOnAnimationEnd(animation);
      LiveCoinPendantWidget widget = (LiveCoinPendantWidget)listener.arg;
      if (!widget.queueBlocked) {
         widget.isCallbackRunning = false;
         widget.enqueueCallback(null, false);
      }

   }

   /**
    * End handler for type 9, identical to onEndPendantLayout.
    */
   public static final void onEndPendantLayoutReset(TypedAnimatorListener listener, Animator animation) {
      listener.superOnAnimationEnd(animation);
      LivePendantLayout layout = (LivePendantLayout)listener.arg;
      if (!layout.queueClosed) {
         layout.callbackRunning = false;
         layout.dispatchCallback(null, false);
      }

   }

   /**
    * Registers arg, not the animation passed in, in the controller's animators list;
    * onEndSnapToEdge removes the same object.
    */
   public static final void onStartAddAnimator(TypedAnimatorListener listener, Animator animation) {
      ((FloatingWindowController)listener.target).animators.add((Animator)listener.arg);
   }

   /**
    * Start handler for type 9, with the same report as the other claim types.
    */
   public static final void onStartClaimReportLater(TypedAnimatorListener listener, Animator animation) {
      listener.superOnAnimationStart(animation);
      MonitorHolder.INSTANCE.getMonitor();
      IncentiveTaskReporter.reportPendantClaimAnimator(((ClaimEffectState)listener.target).claimType);
   }

   // After the intro plays, loop between the transition and end frames.
   public static final void onEndLoopAnimation(TypedAnimatorListener listener, Animator animation) {
      // Each step re-reads animationView and skips only that step when it is null.
      _154m animationView = ((ReferralBannerView)listener.target).animationView;
      if (animationView != null) {
         Animation config = (Animation)listener.arg;
         // Restricts playback to the range from config.transitionFrame to config.endFrame.
         animationView.setMinAndMaxFrame(config.transitionFrame, config.endFrame);
      }

      animationView = ((ReferralBannerView)listener.target).animationView;
      if (animationView != null) {
         animationView.setRepeatCount(-1);
      }

      animationView = ((ReferralBannerView)listener.target).animationView;
      if (animationView != null) {
         // Listeners are cleared before replaying, so listeners registered on the view before this
         // point are not notified by the looping playback.
         animationView.removeAllAnimatorListeners();
      }

      animationView = ((ReferralBannerView)listener.target).animationView;
      if (animationView != null) {
         animationView.playAnimation();
      }

   }

   // Snaps the floating window to the right edge when it rests on the right half of the screen.
   public static final void onEndSnapToEdge(TypedAnimatorListener listener, Animator animation, boolean isReverse) {
      ((FloatingWindowController)listener.target).animators.remove((Animator)listener.arg);
      FloatingWindowController controller = (FloatingWindowController)listener.target;
      // Tolerance of 1 dp in pixels, passed through DimensionUtils.normalize; a right-edge offset
      // within it counts as already snapped.
      int mergeMarginThreshold = DimensionUtils.normalize(DpConverter.dpToPx(1));
      View floatingView = controller.floatingView;
      ViewGroup.LayoutParams params = null;
      if (floatingView != null) {
         params = floatingView.getLayoutParams();
      }

      if (params instanceof WindowManager.LayoutParams) {
         WindowManager.LayoutParams it = (WindowManager.LayoutParams)params;
         // Horizontal centre of the window, used to decide which half of the screen it rests on.
         int currentX = it.x + it.width / 2;
         int screenWidth = controller.screenWidth;
         // Example: screenWidth 1080, width 200, edgeMargin 30. At x 700 the centre is 800, past
         // 540, and 700 + 200 + 30 - 1080 is -150, beyond the tolerance, so the window moves; at x
         // 850 the difference is 0 and nothing happens. A centre at or left of 540 never moves.
         if (currentX > screenWidth / 2 && Math.abs(it.x + it.width + FloatingWindowController.edgeMargin - screenWidth) > mergeMarginThreshold) {
            // Size is reapplied before the move to screenRect.right, which keeps the current y.
            controller.updateSize(it.width, it.height);
            controller.moveTo(new Point(controller.screenRect.right, it.y));
         }
      }

   }

   /**
    * Static handlers cannot call super, so these bridges give them the adapter's base methods.
    */
   private void superOnAnimationCancel(Animator animation) {
      super.onAnimationCancel(animation);
   }

   private void superOnAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
   }

   private void superOnAnimationStart(Animator animation) {
      super.onAnimationStart(animation);
   }
}
