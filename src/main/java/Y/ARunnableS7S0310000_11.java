/*
 * Runnable that performs one of three feed-screen updates chosen by dispatchIndex, with owner,
 * expanded, component and target cast to different types for each index. Index 0 passes an
 * expanded flag, an Aweme and a ValueAnimator to the seek bar controller of a DetailFragmentPanel.
 * Index 1 adjusts the margins and horizontal rule of a view and of its first child according to
 * the expanded state and the locale language. Index 2 updates a FeedPlayerOverlayController's view
 * stack and then binds the event through a FeedCardBinder.
 */
package Y;

import X.DensityUtils9;
import X.ExceptionFilter;
import X.FeedCardBinder;
import X.FeedPlayerOverlayController;
import X.SeekBarController;
import X.TraceLogger;
import X.VideoEvent;
import X.VideoSeekBarContainer;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;

import java.util.Locale;

public class ARunnableS7S0310000_11 implements Runnable {
   public final int dispatchIndex;
   public Object owner;
   public boolean expanded;
   public Object component;
   public Object target;

   /**
    * This constructor sets only owner: expanded is false, and component and target are both null
    * because target copies component after component is nulled. If run with index 0,
    * runUpdateSeekBarState passes false, a null Aweme and a null animator.
    */
   public ARunnableS7S0310000_11(DetailFragmentPanel owner, int dispatchIndex) {
      this.dispatchIndex = dispatchIndex;
      this.owner = owner;
      this.expanded = false;
      this.component = null;
      this.target = this.component;
   }

   public ARunnableS7S0310000_11(Object owner, boolean expanded, Object component, Object target, int dispatchIndex) {
      this.dispatchIndex = dispatchIndex;
      this.owner = owner;
      this.expanded = expanded;
      this.component = component;
      this.target = target;
   }
   /**
    * This routine has no exception filter, so any throwable from updateSeekBarState escapes and
    * the trace section stays open. A missing container or controller simply skips the update.
    */
   public static final void runUpdateSeekBarState(ARunnableS7S0310000_11 runnable) {
      DetailFragmentPanel panel = (DetailFragmentPanel)runnable.owner;
      boolean expanded = runnable.expanded;
      Aweme aweme = (Aweme)runnable.component;

      ValueAnimator va = (ValueAnimator)runnable.target;

      TraceLogger.begin("DetailFragmentPanel@5b0b.updateSeekBarState$1L");
      VideoSeekBarContainer container = panel.seekBarContainer;
      if (container != null) {
         SeekBarController controller = container.seekBarController;
         if (controller != null) {
            controller.updateSeekBarState(expanded, aweme, va);
         }
      }
      TraceLogger.end("DetailFragmentPanel@5b0b.updateSeekBarState$1L");
   }
   public static final void runAdjustLayout(ARunnableS7S0310000_11 runnable) {
      TraceLogger.begin("InteractAreaComponent@725d.captionAdjust$1");

      try {
         runnable.adjustLayout();
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("InteractAreaComponent@725d.captionAdjust$1");
   }

   /**
    * The view stack is updated first. bindEvent follows only when the controller currently returns
    * an Aweme, and it receives the same event and flag plus a null last argument.
    */
   public static final void runHandleImmersiveMode(
      ARunnableS7S0310000_11 runnable) {
      TraceLogger.begin("ImmersiveBarManager@db99.handleImmersiveMode$2");

      try {
         ((FeedPlayerOverlayController)runnable.owner).updateViewStack(
            (VideoEvent)runnable.component,
            (FeedCardBinder)runnable.target,
            runnable.expanded
         );
         Aweme aweme = ((FeedPlayerOverlayController)runnable.owner).getAweme();
         if (aweme != null) {
            ((FeedCardBinder)runnable.target).bindEvent(
               (VideoEvent)runnable.component, aweme, runnable.expanded, null
            );
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("ImmersiveBarManager@db99.handleImmersiveMode$2");
   }
   public final void adjustLayout() {
      // Only RelativeLayout params get the bottom margin and the rule change. Other params skip
      // this block, but the child and visibility steps below still run.
      ViewGroup.LayoutParams lpall = ((View)this.owner).getLayoutParams();
      if (lpall instanceof RelativeLayout.LayoutParams) {
         ((RelativeLayout.LayoutParams)lpall).bottomMargin = (int)DensityUtils9.dpToPx(4.0);
         // The collapsed state adds rule 14 and the expanded state removes it. The same state is
         // passed to updateRtlLayout on target: false when collapsed, true when expanded.
         if (!this.expanded) {
            ((RelativeLayout.LayoutParams)lpall).addRule(14);
            InteractAreaComponent.updateRtlLayout((ViewGroup)((View)this.target), false);
         } else {
            ((RelativeLayout.LayoutParams)lpall).removeRule(14);
            InteractAreaComponent.updateRtlLayout((ViewGroup)((View)this.target), true);
         }

         // Writes the modified params back onto the owner view.
         ViewUtils5.applyLayoutParams((View)this.owner, lpall);
      }

      View ownerView = (View)this.owner;
      if (ownerView instanceof ViewGroup) {
         // getChildAt returns null when there is no child, which gives null params and skips the
         // margin step.
         View child = ((ViewGroup)ownerView).getChildAt(0);
         ViewGroup.LayoutParams childParams = child != null ? child.getLayoutParams() : null;
         if (childParams instanceof FrameLayout.LayoutParams) {
            // The collapsed state sets both side margins to 12 dp. The expanded state sets only
            // one side to 72 dp and leaves the other at its previous value, for instance 12 dp
            // from an earlier collapsed pass.
            if (!this.expanded) {
               ((FrameLayout.LayoutParams)childParams).rightMargin = (int)DensityUtils9.dpToPx(12.0);
               ((FrameLayout.LayoutParams)childParams).leftMargin = (int)DensityUtils9.dpToPx(12.0);
            } else {
               String language = ViewUtils5.languageOf(Locale.getDefault());
               if (language != null) {
                  // The hash comparison only narrows the candidates before equals confirms "ar",
                  // "iw" or "ur". A match puts the 72 dp on the left; any other language, or a
                  // null one, puts it on the right.
                  int hashCode = language.hashCode();
                  // Right-to-left languages get the margin on the left side
                  if (hashCode == 3121 ? language.equals("ar") : (hashCode == 3374 ? language.equals("iw") : hashCode == 3741 && language.equals("ur"))) {
                     ((FrameLayout.LayoutParams)childParams).leftMargin = (int)DensityUtils9.dpToPx(72.0);
                  } else {
                     ((FrameLayout.LayoutParams)childParams).rightMargin = (int)DensityUtils9.dpToPx(72.0);
                  }
               } else {
                  ((FrameLayout.LayoutParams)childParams).rightMargin = (int)DensityUtils9.dpToPx(72.0);
               }
            }

            ViewUtils5.applyLayoutParams(child, childParams);
         }
      }

      // This runs whatever layout params the views had, so the owner's visibility is set even when
      // neither margin block applied.
      ViewUtils5.setVisibility(0, (View)this.owner);
   }
   @Override
   public final void run() {
      // Any index other than 0 to 2 is ignored.
      switch (this.dispatchIndex) {
         case 0:
            runUpdateSeekBarState(this);
            break;
         case 1:
            runAdjustLayout(this);
            break;
         case 2:
            runHandleImmersiveMode(this);
            break;
      }
   }

   @Override
   public String toString() {
      // Prefixes the default Object text with the index and an underscore.
      return this.dispatchIndex + "_" + super.toString();
   }
}
