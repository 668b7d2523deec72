/*
 * Horizontal row of page dots that shows at most six at a time and scrolls the row with
 * translationX when there are more. selectedIndex is the absolute selected dot and windowOffset
 * its slot inside the six-dot window, so the window starts at selectedIndex - windowOffset;
 * translationOffset is the shared shift of every dot. setCount must run first to build the dots
 * and reset state; setSelectedIndex then handles one-step moves and hands larger ones to jumpTo.
 * Dots take three looks: selected, dimmed, and an edge look for window bounds with more dots
 * beyond them.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.base.SafeHandler;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public class DotIndicatorView3 extends LinearLayout {
   /**
    * Dot width and height in pixels; dotSpacing below gets the same value, since both come from
    * visibleDotLimit in the constructor.
    */
   public final int dotSize;
   public final int dotSpacing;
   public int dotCount;
   /**
    * Slot of the selected dot within the visible window, 0 to 5; when dotCount is 6 or less it
    * equals selectedIndex, because the window never moves.
    */
   public int windowOffset;
   /**
    * Target translationX shared by every dot, negative in left-to-right layouts once the window
    * has moved forward; jumpTo sets it directly and slideWindow updates it before animating.
    */
   public int translationOffset;
   public int selectedIndex;
   /**
    * Created by setLifecycleOwner; while null, delayed edge-look updates are dropped.
    */
   public SafeHandler handler;
   /**
    * Last window slide, kept so a new slide can cancel one still running.
    */
   public AnimatorSet slideAnimator;
   public final ArrayList<ImageView> dotViews = new ArrayList<>();
   /**
    * Set once in the static block to 7 or 6; the constructor converts it to pixels for both dot
    * size and spacing.
    */
   public static final double visibleDotLimit;

   public int getDotIndicatorBackground() {
      return R.drawable.bcf;
   }

   public int getDotIndicatorSelectedBackground() {
      return R.drawable.bce;
   }

   public float getDotIndicatorBackgroundAlpha() {
      return 0.6F;
   }

   public void applyPadding() {
      this.setPadding(0, 0, 0, 0);
   }

   private final int getLastRealPos() {
      return this.dotCount - 1;
   }

   /**
    * Absolute index of the first visible dot.
    */
   private final int getLeftBoundPos() {
      return this.selectedIndex - this.windowOffset;
   }

   /**
    * Last visible dot: the window is six dots wide, so a left bound of 3 gives 8.
    */
   private final int getRightBoundPos() {
      return this.getLeftBoundPos() + 6 - 1;
   }

   /**
    * Gives a dot the dimmed look, the selected drawable at the background alpha; only the upper
    * bound is checked, and every call in this class passes a non-negative index.
    */
   public final void refreshDot(int index) {
      if (index < this.dotViews.size()) {
         ListProtector.get(this.dotViews, index).setImageResource(this.getDotIndicatorSelectedBackground());
         ViewUtils5.setViewAlpha(ListProtector.get(this.dotViews, index), this.getDotIndicatorBackgroundAlpha());
      }

   }

   /**
    * Returns null for any index outside the list, so selectDot and deselectDot quietly ignore bad
    * indices.
    */
   public final ImageView getDotView(int index) {
      ImageView dotView;
      if (index >= 0 && index < this.dotViews.size()) {
         dotView = ListProtector.get(this.dotViews, index);
      } else {
         dotView = null;
      }

      return dotView;
   }

   /**
    * Repositions the window for a non-adjacent move, then moves the highlight; ignored when index
    * equals selectedIndex or lies outside 0..dotCount-1. With six or fewer dots the window stays
    * at 0 and only windowOffset changes.
    */
   public final void jumpTo(int index) {
      if (index != this.selectedIndex) {
         if (index >= 0 && index < this.dotCount) {
            int count = this.dotCount;
            if (count <= 6) {
               this.windowOffset = index;
            } else {
               int offset;
               // Near the start the window stays on dots 0 to 5 with no shift; dots 0 to 4 are
               // dimmed and dot 5 gets the edge look because more dots follow.
               if (index >= 0 && index < 4) {
                  this.windowOffset = index;

                  for (int pos = 0; pos < 5; ++pos) {
                     this.refreshDot(pos);
                  }

                  this.showDotDelayed(5, 0L);
                  offset = 0;
               } else if (4 <= index && index <= count - 3) {
                  this.windowOffset = 3;
                  int leftPos = index - 3;
                  offset = (this.dotSize + this.dotSpacing) * leftPos;
                  this.showDotDelayed(leftPos, 100L);
                  int end = this.dotCount;
                  // When index is count - 3 the right bound is the last dot, so it is dimmed in
                  // the loop below instead of taking the edge look.
                  if (index <= end - 4) {
                     end = index + 2;
                     this.showDotDelayed(end, 0L);
                  }

                  for (int pos = index; pos < end; ++pos) {
                     this.refreshDot(pos);
                  }

                  for (int pos = leftPos + 1; pos < index; ++pos) {
                     this.refreshDot(pos);
                  }
               } else if (index < count && count - 2 <= index) {
                  int leftPos = count - 6;
                  offset = leftPos * (this.dotSize + this.dotSpacing);
                  this.windowOffset = index - leftPos;
                  this.showDotDelayed(leftPos, 100L);
                  int end = this.dotCount;

                  for (int pos = end - 5; pos < end; ++pos) {
                     this.refreshDot(pos);
                  }
               } else {
                  offset = 0;
               }

               // Shift the whole row so the selected dot lands inside the visible window
               this.translationOffset = !RtlUtils6.isRtlContext(this.getContext()) ? -offset : offset;

               // Every dot gets the same translation at once, without animation, so the row moves
               // as one.
               for (int pos = 0, size = this.dotCount; pos < size; ++pos) {
                  ViewUtils5.setViewTranslationX(ListProtector.get(this.dotViews, pos), this.translationOffset);
               }
            }

            // The old dot ends dimmed and the new one highlighted; selectedIndex is assigned only
            // afterwards because the old index is needed here.
            this.selectDot(this.selectedIndex);
            this.deselectDot(this.selectedIndex);
            this.selectDot(index);
            this.selectedIndex = index;
         }
      }
   }

   /**
    * Restyles both window ends after a slide: a bound at the very first or last dot is dimmed at
    * once, while an inner bound gets the edge look after 100 ms, the same length as the slide
    * animation.
    */
   public final void refreshBoundDots() {
      if (this.getLeftBoundPos() == 0) {
         this.refreshDot(0);
      } else {
         this.showDotDelayed(this.getLeftBoundPos(), 100L);
      }

      if (this.getRightBoundPos() == this.getLastRealPos()) {
         this.refreshDot(this.getLastRealPos());
      } else {
         this.showDotDelayed(this.getRightBoundPos(), 100L);
      }

   }

   /**
    * Applies the edge look, background drawable at full alpha. A positive delay re-posts this call
    * with delay 0 through handler; with no handler the request is dropped, and setCount removes
    * any still pending.
    */
   public final void showDotDelayed(final int index, long delay) {
      if (delay <= 0L) {
         if (index < this.dotViews.size()) {
            ViewUtils5.setViewAlpha(ListProtector.get(this.dotViews, index), 1.0F);
            ListProtector.get(this.dotViews, index).setImageResource(this.getDotIndicatorBackground());
         }
      } else {
         SafeHandler safeHandler = this.handler;
         if (safeHandler != null) {
            safeHandler.postDelayed(new Runnable() {
               public final void run() {
                  DotIndicatorView3.this.showDotDelayed(index, 0L);
               }
            }, delay);
         }
      }

   }

   /**
    * Highlight: the selected drawable at full alpha.
    */
   public final void selectDot(int index) {
      ImageView dotView = this.getDotView(index);
      if (dotView != null) {
         dotView.setImageResource(this.getDotIndicatorSelectedBackground());
         ViewUtils5.setViewAlpha(dotView, 1.0F);
      }

   }

   /**
    * Same drawable as selectDot but at getDotIndicatorBackgroundAlpha, so only alpha tells a
    * dimmed dot from the selected one.
    */
   public final void deselectDot(int index) {
      ImageView dotView = this.getDotView(index);
      if (dotView != null) {
         dotView.setImageResource(this.getDotIndicatorSelectedBackground());
         ViewUtils5.setViewAlpha(dotView, this.getDotIndicatorBackgroundAlpha());
      }

   }

   /**
    * Animates the whole row by one dot pitch, dotSize + dotSpacing, over 100 ms; forward moves it
    * left, and the direction flips when RtlUtils6.isRtlLocale reports a right-to-left locale.
    */
   public final void slideWindow(boolean forward) {
      AnimatorSet animator = this.slideAnimator;
      if (animator != null) {
         // A slide still running is cancelled and the dots are placed at its target, so the new
         // animation starts from the cancelled slide's end position.
         if (animator.isRunning()) {
            AnimatorSet runningAnimator = this.slideAnimator;
            if (runningAnimator != null) {
               runningAnimator.cancel();
            }

            // Snap every dot to the last target before starting a new slide
            for (int pos = 0, count = this.dotCount; pos < count; ++pos) {
               ViewUtils5.setViewTranslationX(ListProtector.get(this.dotViews, pos), this.translationOffset);
            }
         }
      }

      this.slideAnimator = new AnimatorSet();
      int step;
      if (forward) {
         step = -(this.dotSize + this.dotSpacing);
      } else {
         step = this.dotSize + this.dotSpacing;
      }

      if (RtlUtils6.isRtlLocale()) {
         step = -step;
      }

      // The target is stored before animating, so a later jumpTo or slide reads the final offset;
      // with a 14 px pitch, one forward step from 0 in left-to-right gives -14.
      this.translationOffset += step;

      for (int pos = 0, count = this.dotCount; pos < count; ++pos) {
         View dotView = ListProtector.get(this.dotViews, pos);
         animator = this.slideAnimator;
         if (animator != null) {
            // Each dot animates from its current translationX to the shared target, all started
            // together.
            animator.playTogether(ObjectAnimator.ofFloat(dotView, "translationX", new float[]{dotView.getTranslationX(), this.translationOffset}));
         }
      }

      animator = this.slideAnimator;
      if (animator != null) {
         animator.setDuration(100L);
      }

      animator = this.slideAnimator;
      if (animator != null) {
         animator.start();
      }

   }

   /**
    * Only the first owner is used; later calls keep the existing handler.
    */
   public void setLifecycleOwner(LifecycleOwner owner) {
      if (this.handler == null) {
         this.handler = new SafeHandler(owner);
      }

   }

   /**
    * Rebuilds the dots for count pages and resets selection to the first dot; counts of 0 or 1 are
    * ignored and leave the old dots and state in place.
    */
   public void setCount(int count) {
      if (count > 1) {
         SafeHandler safeHandler = this.handler;
         if (safeHandler != null) {
            // Drops delayed edge-look updates meant for the previous dots.
            safeHandler.removeCallbacksAndMessages(null);
         }

         this.windowOffset = 0;
         this.translationOffset = 0;
         this.dotCount = count;
         int contentWidth;
         // Width fits at most six dots: with dotSize and dotSpacing both 14 px, 3 dots need 3*14 +
         // 2*14 = 70 px and 10 dots need 6*14 + 5*14 = 154 px.
         if (count >= 6) {
            contentWidth = this.dotSize * 6 + this.dotSpacing * 5;
         } else {
            contentWidth = this.dotSize * count + (count - 1) * this.dotSpacing;
         }

         // Padding is applied first so a subclass's padding enters the width and height below;
         // getLayoutParams must already be non-null here.
         this.applyPadding();
         this.getLayoutParams().width = this.getPaddingStart() + contentWidth + this.getPaddingEnd();
         this.getLayoutParams().height = this.getPaddingTop() + this.dotSize + this.getPaddingBottom();
         RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
         // All old dots are removed and the list cleared, so the dots are rebuilt from an empty
         // list below.
         this.removeAllViews();
         this.dotViews.clear();
         int size;
         ImageView dotView;
         if (this.dotViews.size() < count) {
            size = this.dotViews.size();

            for (int pos = 0; pos < size; ++pos) {
               this.refreshDot(pos);
            }

            size = this.dotViews.size();

            for (int pos = size; pos < count; ++pos) {
               // New dots start dimmed; every dot but the first gets dotSpacing as a left margin,
               // or as a right margin in a right-to-left context.
               dotView = new ImageView(this.getContext());
               dotView.setImageResource(this.getDotIndicatorSelectedBackground());
               ViewUtils5.setViewAlpha(dotView, this.getDotIndicatorBackgroundAlpha());
               ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(this.dotSize, this.dotSize);
               if (pos > 0) {
                  if (RtlUtils6.isRtlContext(this.getContext())) {
                     params.setMargins(0, 0, this.dotSpacing, 0);
                  } else {
                     params.setMargins(this.dotSpacing, 0, 0, 0);
                  }
               }

               ViewUtils5.setLayoutParams(dotView, params);
               this.addView(dotView);
               this.dotViews.add(dotView);
            }
         } else {
            size = this.dotViews.size();

            for (int pos = count; pos < size; ++pos) {
               dotView = this.getDotView(pos);
               RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, dotView);
               this.removeView(dotView);
               MapUtils7.asMutableList(this.dotViews).remove(dotView);
            }

            size = this.dotViews.size();

            for (int pos = 0; pos < size; ++pos) {
               this.refreshDot(pos);
            }
         }

         // Selection returns to dot 0 whatever the previous index was.
         int previous = this.selectedIndex;
         if (previous != 0) {
            this.deselectDot(previous);
         }

         this.selectedIndex = 0;
         this.selectDot(0);
         // With more than six dots, dot 5 is the window's right edge and takes the edge look at
         // once.
         if (count > 6) {
            this.showDotDelayed(5, 0L);
         }

      }
   }

   /**
    * Handles one-step moves with window logic and hands any larger move to jumpTo; out-of-range or
    * unchanged indices are ignored.
    */
   public void setSelectedIndex(int index) {
      if (index != this.selectedIndex) {
         if (index >= 0 && index < this.dotCount) {
            if (this.dotCount <= 6) {
               // With six dots or fewer windowOffset equals selectedIndex, so deselecting it dims
               // the current dot and both values advance together.
               if (Math.abs(index - this.selectedIndex) == 1) {
                  if (index > this.selectedIndex) {
                     this.deselectDot(this.windowOffset);
                     this.selectDot(this.selectedIndex + 1);
                     ++this.selectedIndex;
                     ++this.windowOffset;
                  } else {
                     this.deselectDot(this.windowOffset);
                     this.selectDot(this.selectedIndex - 1);
                     --this.selectedIndex;
                     --this.windowOffset;
                  }
               } else {
                  this.jumpTo(index);
               }
            } else if (Math.abs(index - this.selectedIndex) == 1) {
               if (index > this.selectedIndex) {
                  // Checked before the step: true when dots lie past the window's right end.
                  // Example: dotCount 10, selectedIndex 4 and windowOffset 4 give window 0..5 and
                  // 9 - 5 > 0, so moving to 5 slides the row, keeps slot 4, and the window becomes
                  // 1..6.
                  boolean canSlide = this.getLastRealPos() - this.getRightBoundPos() > 0;

                  this.deselectDot(this.selectedIndex);
                  ++this.selectedIndex;
                  int offset = this.windowOffset;
                  if (offset >= 4 && canSlide) {
                     this.slideWindow(true);
                     this.refreshBoundDots();
                  } else {
                     // Otherwise the highlight just moves one slot inside the window, reaching
                     // slot 5 at the last dots.
                     this.windowOffset = offset + 1;
                  }

                  this.selectDot(this.selectedIndex);
               } else {
                  // Mirror of the forward case: slides back when the selection sits in slot 0 or 1
                  // and dots lie left of the window, leaving windowOffset unchanged.
                  boolean canSlide = this.getLeftBoundPos() > 0;

                  this.deselectDot(this.selectedIndex);
                  --this.selectedIndex;
                  int offset = this.windowOffset;
                  if (offset <= 1 && canSlide) {
                     this.slideWindow(false);
                     this.refreshBoundDots();
                  } else {
                     this.windowOffset = offset - 1;
                  }

                  this.selectDot(this.selectedIndex);
               }
            } else {
               this.jumpTo(index);
            }
         }
      }
   }

   static {
      // Reads the settings experiment flag once, when the class loads: 7 when it is enabled,
      // otherwise 6.
      boolean enabled;
      if (AppConfigHolder5.instance
         .getSettings()
         .getAbTests()
         .getExperiment()
         .isEnabled(null, null)) {
         enabled = true;
      } else {
         enabled = false;
      }

      double size;
      if (enabled) {
         size = 7.0D;
      } else {
         size = 6.0D;
      }

      visibleDotLimit = size;
   }

   public DotIndicatorView3(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public DotIndicatorView3(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, 0);
      this.dotSize = DensityUtils9.toPx(visibleDotLimit);
      this.dotSpacing = DensityUtils9.toPx(visibleDotLimit);
      // setWillNotDraw(false) lets this layout draw itself, and layer type 2 is
      // View.LAYER_TYPE_HARDWARE, giving the view its own hardware layer.
      this.setWillNotDraw(false);
      this.setLayerType(2, null);
   }
}
