/*
 * A FrameLayout that the user drags with a finger and that animates to one side, within configured
 * margin bounds, when the finger is released. Its position is the margin end and top margin of its
 * own FrameLayout.LayoutParams object, which onTouchEvent, updateMargins and SnapTo read and
 * change in place. On a down event it records the starting margins. It starts moving once the
 * finger passes a threshold, and on the up event it either runs SnapTo or calls onTap. Snap finds
 * the container view and clears detached, and PinTo does nothing until that has happened.
 */
package app.ui;

import Y.AAListenerS324S0100000_30;
import Y.ARunnableS115S0100000_30;
import Y.ARunnableS90S0100000_5;
import Y.AUListenerS263S0100000_30;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public class DraggableFrameLayout3 extends FrameLayout {
   /**
    * Starts true. Snap acts only while it is true and clears it, and PinTo acts only once it is
    * false.
    */
   public boolean detached = true;
   /**
    * Set to true just before the side animation starts.
    */
   public boolean isAnimatingToSide;
   /**
    * True from the first move past the drag threshold until the next up event, and decides between
    * SnapTo and onTap there.
    */
   public boolean isDragging;
   public boolean fullScreen;
   /**
    * -2 is WRAP_CONTENT for both width and height. This object's margins are changed in place, and
    * getLayoutParams returns it.
    */
   public FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-2, -2);
   /**
    * Container found by resource id R.id.tq4. It stays null when no activity, host fragment or
    * view is found.
    */
   public ViewGroup parentView;
   public SnapDirection snapSide;
   /**
    * The next four are bounds set by setMargins and read by SnapTo: startMargin is the gap kept
    * from the far edge when snapping left, topMargin is the smallest allowed top, bottomMargin is
    * the gap kept above the screen bottom, and endMargin is the margin end used when snapping
    * right.
    */
   public int startMargin;
   public int topMargin;
   public int bottomMargin;
   public int endMargin;
   /**
    * Margin end and top margin captured on the down event; each move adds the finger's offset to
    * these.
    */
   public int startMarginEnd;
   public int startTopMargin;
   /**
    * Replaced by a new set on every SnapTo call, and cancelled by PinTo and SnapTo while it is
    * running.
    */
   public AnimatorSet snapAnimatorSet = new AnimatorSet();
   public final List<Animator.AnimatorListener> AnimatorListeners = new ArrayList<>();
   /**
    * Raw screen coordinates of the down event, used to measure the finger's offset.
    */
   public float touchDownRawX;
   public float touchDownRawY;

   // Returns the deepest child containing the given screen coordinates, descending only into visible groups.
   public static View findViewAt(ViewGroup group, float rawX, float rawY) {
      int childCount = group.getChildCount();

      // Children are tried in index order, and the first whose on-screen rectangle contains the
      // point, edges included, wins.
      for (int index = 0; index < childCount; index++) {
         View child = group.getChildAt(index);
         int[] location = new int[2];
         child.getLocationOnScreen(location);
         int left = location[0];
         if (rawX >= left && rawX <= left + child.getWidth()) {
            int top = location[1];
            if (rawY >= top && rawY <= top + child.getHeight()) {
               if (child instanceof ViewGroup) {
                  ViewGroup childGroup = (ViewGroup) child;
                  if (childGroup.getVisibility() == 0) {
                     View found = findViewAt(childGroup, rawX, rawY);
                     if (found != null) {
                        return found;
                     }
                  }
               }

               // A child that is not a group, or a visible group with no matching descendant, is
               // returned itself.
               return child;
            }
         }
      }

      return null;
   }

   /**
    * Does nothing until Snap has cleared detached. A running snap animation is stopped before work
    * tied to this view is posted through HandlerHook.viewPost.
    */
   public final void PinTo() {
      if (!this.detached) {
         AnimatorSet animatorSet = this.snapAnimatorSet;
         if (animatorSet.isStarted()) {
            animatorSet.cancel();
         }

         HandlerHook.viewPost(this, new ARunnableS90S0100000_5(this, 96));
      }
   }

   /**
    * The flag is cleared first, so a second call does nothing while detached stays false.
    */
   public final void Snap() {
      if (this.detached) {
         this.detached = false;
         // The container is searched for again only if the constructor failed to find it. With
         // SAFHelper enabled the search runs in the scene host fragment's view, and otherwise in
         // the activity.
         if (this.parentView == null) {
            boolean safEnabled = SAFHelper.isEnabled();
            ViewGroup found = null;
            if (safEnabled) {
               SceneHostActivity hostActivity = TuxDialogHelper.findHostActivity(this.getContext());
               if (hostActivity != null) {
                  SceneHost5 sceneHost = FragmentFinder2.findSceneHost(hostActivity);
                  if (sceneHost != null) {
                     View hostView = ((Fragment) sceneHost).getView();
                     if (hostView != null) {
                        found = (ViewGroup) hostView.findViewById(R.id.tq4);
                     }
                  }
               }
            } else {
               Activity activity = ContextUtils2.findActivity(this.getContext());
               if (activity != null) {
                  found = (ViewGroup) activity.findViewById(R.id.tq4);
               }
            }

            this.parentView = found;
         }

         ViewGroup parent = this.parentView;
         // Without a container nothing is posted, but detached still stays false.
         if (parent != null) {
            HandlerHook.viewPost(parent, new ARunnableS115S0100000_30(this, 63));
         }
      }
   }

   public final void SnapTo() {
      AnimatorSet animatorSet = this.snapAnimatorSet;
      // A running snap is cancelled before a fresh AnimatorSet is built for this call.
      if (animatorSet.isStarted()) {
         animatorSet.cancel();
      }

      animatorSet = new AnimatorSet();
      this.snapAnimatorSet = animatorSet;
      // Without an activity the method returns with a new set that was never started, so no
      // animation runs.
      Activity activity = ContextUtils2.findActivity(this.getContext());
      if (activity == null) {
         return;
      }

      // x is animated in margin-end units, the same value that onTouchEvent changes while
      // dragging.
      float startX = this.frameLayoutParams.getMarginEnd();
      float startY = this.frameLayoutParams.topMargin;
      int screenHeight;
      // In fullScreen mode the height comes from the window bounds or the display metrics in
      // pixels. Otherwise it is ScreenDpUtils' height passed through DpConverter2 and
      // DimensionUtils2.
      if (this.fullScreen) {
         if (Build.VERSION.SDK_INT >= 30 && (Boolean) WindowMetricsFlag.enabledLazy.getValue()) {
            screenHeight = WindowManagerHook.getCurrentWindowMetrics(activity.getWindowManager(),
                  new CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1HzyAjpAo8H3bCtafOyFA6IF29QbTqVncg+hII6qHIza1/nDrHwvBCbT",
                  null)).getBounds().height();
         } else {
            screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
         }
      } else {
         screenHeight = DimensionUtils2.pxToDp(DpConverter2.dpToPx(ScreenDpUtils.getScreenHeightDp(activity, ScreenDpUtils.getScreenWidthDp(activity))));
      }

      int bottomEdge = this.frameLayoutParams.topMargin + this.getHeight();
      int bottom = this.bottomMargin;
      int endY;
      // Example: screenHeight 2000, view height 200, bottomMargin 100 and current top 1800 give
      // 1800+200+100 > 2000, so endY = 1700. A top above topMargin is lowered to topMargin, and
      // any other top is kept.
      if (bottomEdge + bottom > screenHeight) {
         endY = screenHeight - bottom - this.getHeight();
      } else if (this.frameLayoutParams.topMargin < this.topMargin) {
         endY = this.topMargin;
      } else {
         endY = this.frameLayoutParams.topMargin;
      }

      int endX;
      // For SNAP_TO_LEFT the margin end leaves startMargin between the view and the far edge:
      // width 1080, startMargin 20 and a 160-wide view give 900. SNAP_TO_RIGHT uses endMargin
      // directly, and any other value throws.
      switch (this.snapSide) {
         case SNAP_TO_LEFT:
            endX = DpConverter2.getScreenWidth(this.getContext()) - this.startMargin - this.getWidth();
            break;
         case SNAP_TO_RIGHT:
            endX = this.endMargin;
            break;
         default:
            throw new NoWhenBranchException();
      }

      ValueAnimator yAnimator = ValueAnimator.ofInt((int) startY, endY);
      StringBuilder message = StringBuilderUtils.newBuilder().append("toSideAnimation endY = ");
      message.append(endY);
      message.append("  startY = ");
      message.append(startY);
      StringBuilderUtils.logDebug(message);
      yAnimator.addUpdateListener(new AUListenerS263S0100000_30(this, 39));
      yAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      ValueAnimator xAnimator = ValueAnimator.ofInt((int) startX, endX);
      xAnimator.addUpdateListener(new AUListenerS263S0100000_30(this, 40));
      xAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      animatorSet.addListener(new AAListenerS324S0100000_30(this, 12));
      // Set before start so the flag already holds while the set runs; both axes play together for
      // 300 ms with an accelerate-decelerate curve.
      this.isAnimatingToSide = true;
      animatorSet.setDuration(300L);
      animatorSet.playTogether(xAnimator, yAnimator);
      animatorSet.start();
   }

   /**
    * Called on an up event that ended no drag. It is empty here, and subclasses may override it.
    */
   public void onTap() {
   }

   public final void setSnapStatus(SnapDirection direction) {
      this.snapSide = direction;
   }

   @Override
   public void setLayoutParams(ViewGroup.LayoutParams params) {
      FrameLayout.LayoutParams frameParams;
      if (params instanceof FrameLayout.LayoutParams) {
         frameParams = (FrameLayout.LayoutParams) params;
         if (frameParams != null) {
            this.frameLayoutParams = frameParams;
         }
      }

      super.setLayoutParams(params);
   }

   // Bits of defaultsMask replace a value with its default: 1 for start, 8 for end, 0x10 for fullScreen.
   public static void setMargins(DraggableFrameLayout3 layout, int start, int top, int bottom, int end, boolean fullScreen, int defaultsMask) {
      int endValue = (defaultsMask & 8) != 0 ? 0 : end;
      boolean fullScreenValue = (defaultsMask & 0x10) != 0 ? false : fullScreen;
      layout.startMargin = (defaultsMask & 1) != 0 ? 0 : start;
      layout.topMargin = top;
      layout.bottomMargin = bottom;
      layout.endMargin = endValue;
      layout.fullScreen = fullScreenValue;
   }

   /**
    * A null argument leaves that margin as it is. The same object is passed back through
    * setLayoutParams, because changing its fields alone does not request a new layout.
    */
   public void updateMargins(Integer marginEnd, Integer top) {
      if (marginEnd != null) {
         FrameLayout.LayoutParams params = this.frameLayoutParams;
         params.setMarginEnd((int) marginEnd);
      }

      if (top != null) {
         FrameLayout.LayoutParams params = this.frameLayoutParams;
         params.topMargin = (int) top;
      }

      FrameLayout.LayoutParams params = this.frameLayoutParams;
      ViewLayoutHook.beforeSetLayoutParams(this);
      this.setLayoutParams(params);
   }

   @Override
   public ViewGroup.LayoutParams getLayoutParams() {
      return this.frameLayoutParams;
   }

   public final int getStartMargin() {
      return this.startMargin;
   }

   public final int getTopMargin() {
      return this.topMargin;
   }

   public final int getBottomMargin() {
      return this.bottomMargin;
   }

   public final int getEndMargin() {
      return this.endMargin;
   }

   // Touches that land on an invisible child are not dispatched.
   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      // Only a target that is INVISIBLE (4) is blocked. A visible or GONE target, or a point over
      // no child, goes through the normal dispatch.
      View target = findViewAt(this, event.getRawX(), event.getRawY());
      if (target != null && target.getVisibility() == 4) {
         return false;
      }
      return super.dispatchTouchEvent(event);
   }

   public DraggableFrameLayout3(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.snapSide = SnapDirection.SNAP_TO_RIGHT;
      // This container lookup matches the one in Snap; a null result leaves Snap to try again
      // later.
      boolean safEnabled = SAFHelper.isEnabled();
      ViewGroup found = null;
      if (safEnabled) {
         SceneHostActivity hostActivity = TuxDialogHelper.findHostActivity(context);
         if (hostActivity != null) {
            SceneHost5 sceneHost = FragmentFinder2.findSceneHost(hostActivity);
            if (sceneHost != null) {
               View hostView = ((Fragment) sceneHost).getView();
               if (hostView != null) {
                  found = (ViewGroup) hostView.findViewById(R.id.tq4);
               }
            }
         }
      } else {
         Activity activity = ContextUtils2.findActivity(context);
         if (activity != null) {
            found = (ViewGroup) activity.findViewById(R.id.tq4);
         }
      }

      this.parentView = found;
      // 8388613 is Gravity.END, so the margin end measures the distance from the end edge.
      this.frameLayoutParams.gravity = 8388613;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      Integer action;
      if (event != null) {
         action = event.getAction();
      } else {
         action = null;
      }

      // A null event is consumed without any effect. Every path returns true, so this view keeps
      // receiving the whole gesture.
      if (action != null) {
         // Down (0): records the start margins and the touch point.
         if (action.intValue() == 0) {
            this.startMarginEnd = this.frameLayoutParams.getMarginEnd();
            this.startTopMargin = this.frameLayoutParams.topMargin;
            this.touchDownRawX = event.getRawX();
            this.touchDownRawY = event.getRawY();
         } else if (action.intValue() == 2) {
            // Move (2): the threshold is measured from the down point on every move. A move back
            // inside it therefore leaves the margins where they were, while isDragging stays true.
            if (Math.abs(event.getRawX() - this.touchDownRawX) > DimensionUtils2.pxToDp(DpConverter2.dpToPx(10))
                  || Math.abs(event.getRawY() - this.touchDownRawY) > DimensionUtils2.pxToDp(DpConverter2.dpToPx(10))) {
               this.isDragging = true;
               // In RTL the end side is on the left, so the sign flips. Example in LTR: margin end
               // 40 at down and a finger moved 30 px right give a margin end of 10.
               this.frameLayoutParams.setMarginEnd((int) (!RtlUtils4.isRtl(this.getContext())
                     ? this.startMarginEnd - (event.getRawX() - this.touchDownRawX)
                     : this.startMarginEnd + (event.getRawX() - this.touchDownRawX)));
               this.frameLayoutParams.topMargin = (int) (this.startTopMargin + (event.getRawY() - this.touchDownRawY));
               FrameLayout.LayoutParams params = this.frameLayoutParams;
               ViewLayoutHook.beforeSetLayoutParams(this);
               this.setLayoutParams(params);
               return true;
            }
         } else if (action.intValue() == 1) {
            if (this.isDragging) {
               this.SnapTo();
            } else {
               this.onTap();
            }

            this.isDragging = false;
            return true;
         }
      }

      return true;
   }
}
