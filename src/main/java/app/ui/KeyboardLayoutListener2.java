/*
 * Window-insets animation callback that keeps a view's bottom padding in step with the keyboard
 * while it animates. It also reports progress as a shown flag with a fraction, and reports the
 * final visibility. The animationFinished and bottomOffset holders are shared with the
 * KeyboardLayoutListener3 created alongside it in KeyboardUtils3.addKeyboardListener. The expected
 * order is onAnimationStart, which stores the animation and the view's bottom edge, then
 * onApplyWindowInsets for each frame, then onAnimationEnd.
 */
package app.ui;

import android.view.View;
import android.view.Window;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeyboardLayoutListener2 extends InsetsAnimationCallback {
   public final BooleanHolder animationFinished;
   public final ValueBox<AlphaHolder2> insetsHolder;
   public final Window window;
   public final IntHolder bottomOffset;
   public final View view;
   public final Function2<Boolean, Float, Unit> onProgress;
   public final Function1<Boolean, Unit> onVisibilityChanged;

   public KeyboardLayoutListener2(BooleanHolder var1, ValueBox<AlphaHolder2> var2, Window var3, IntHolder var4, View var5, Function2<? super Boolean, ? super Float, Unit> var6, Function1<? super Boolean, Unit> var7) {
      super(1);
      this.animationFinished = var1;
      this.insetsHolder = var2;
      this.window = var3;
      this.bottomOffset = var4;
      this.view = var5;
      this.onProgress = (Function2<Boolean, Float, Unit>)var6;
      this.onVisibilityChanged = (Function1<Boolean, Unit>)var7;
   }

   @Override
   public final void onAnimationEnd(AlphaHolder2 var1) {
      // The shown state is first read from the view and then read again from the decor view at
      // 486. As a result, onProgress and onVisibilityChanged can each run twice for one animation
      // end.
      if (KeyboardUtils3.isKeyboardShown(this.view)) {
         if (this.onProgress != null) {
            this.onProgress.invoke(true, 1.0F);
         }

         if (this.onVisibilityChanged != null) {
            this.onVisibilityChanged.invoke(true);
         }
      } else {
         // Padding is reset to zero only when the view reports no keyboard. After a show
         // animation, the padding from the last frame stays in place.
         this.view.setPadding(0, 0, 0, 0);
         if (this.onProgress != null) {
            this.onProgress.invoke(false, 0.0F);
         }

         if (this.onVisibilityChanged != null) {
            this.onVisibilityChanged.invoke(false);
         }
      }

      if (KeyboardUtils3.isKeyboardShown(this.window.getDecorView())) {
         if (this.onProgress != null) {
            this.onProgress.invoke(true, 1.0F);
         }
      } else if (this.onProgress != null) {
         this.onProgress.invoke(false, 0.0F);
      }

      if (this.onVisibilityChanged != null) {
         this.onVisibilityChanged.invoke(KeyboardUtils3.isKeyboardShown(this.window.getDecorView()));
      }

      // Setting the flag back to true tells code sharing this holder that no animation is in
      // progress.
      this.animationFinished.element = true;
   }

   @Override
   public final WindowInsetsData onApplyWindowInsets(WindowInsetsData var1, List<AlphaHolder2> var2) {
      // Frames that arrive before onAnimationStart has stored an animation pass through unchanged,
      // with no padding change and no progress report.
      AlphaHolder2 var5 = (AlphaHolder2)this.insetsHolder.element;
      if (var5 != null) {
         float var3 = var5.animator.getFraction();
         // bottom inset of the IME (type 8)
         int var4 = var1.getInsets(8).bottom;
         // The keyboard's top is the decor view's bottom minus the IME inset. The padding is how
         // far the view's stored bottom edge reaches past that point. For example, with
         // bottomOffset 2000, decor bottom 2400 and inset 900, the keyboard top is 1500 and the
         // padding is 500. With an inset of 0 the result is negative, so it is clamped to 0.
         var4 = this.window.getDecorView().getBottom() - var4;
         var4 = this.bottomOffset.element - var4;
         int var8 = var4;
         if (var4 < 0) {
            var8 = 0;
         }

         this.view.setPadding(0, 0, 0, var8);
         if (KeyboardUtils3.isKeyboardShown(this.window.getDecorView())) {
            if (this.onProgress != null) {
               this.onProgress.invoke(true, var3);
            }
         } else if (this.onProgress != null) {
            // While the keyboard is hiding, the fraction is inverted so reported progress runs
            // from 1 down to 0.
            this.onProgress.invoke(false, 1.0F - var3);
         }
      }

      return var1;
   }

   @Override
   public final AnimationListener8 onAnimationStart(AlphaHolder2 var1, AnimationListener8 var2) {
      this.animationFinished.element = false;
      this.insetsHolder.element = var1;
      // The bottom edge is recorded only when the decor view already reports the keyboard as
      // shown. Otherwise the previous bottomOffset value is kept for the frames that follow.
      if (KeyboardUtils3.isKeyboardShown(this.window.getDecorView())) {
         IntHolder var9 = this.bottomOffset;
         View var8 = this.view;
         int[] var3 = new int[2];
         var8.getLocationInWindow(var3);
         var9.element = var3[1] + var8.getHeight();
      }

      return var2;
   }
}
