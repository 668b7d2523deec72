/*
 * Popup that shows an inflated layout at its own wrapped size, with no focus, no outside touch and
 * no background, and grows it into view. playEnterAnimation scales the content from 0.3 to 1 on
 * both axes around its bottom center and fades alpha from 0 to 1 linearly over 150 ms. All three
 * animations go to a runnable that is posted on the content view. The context is kept so
 * PopupAnimationListener can find the hosting activity, and callSuperDismiss gives that listener
 * the base class dismiss.
 */
package app.ui;

import Y.ARunnableS25S0400000_19;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnimatedPopupWindow extends BasePopupWindow {
   public final Context context;

   public AnimatedPopupWindow(Context var1) {
      super(var1);
      this.context = var1;
      View var2 = ViewUtils5.inflate(R.layout.fw6, ViewUtils5.createParent(var1), (ViewGroup)null);
      this.setContentView(var2);
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both dimensions follow the inflated layout.
      this.setWidth(-2);
      this.setHeight(-2);
      this.setOutsideTouchable(false);
      this.setFocusable(false);
      this.setBackgroundDrawable(null);
   }

   /**
    * Static bridge so code outside this class can reach the base dismiss through the private
    * superDismiss.
    */
   public static final void callSuperDismiss(AnimatedPopupWindow var0) {
      var0.superDismiss();
   }

   public final void playEnterAnimation() {
      // Width and height stay 0 until the view is laid out, so calling this before layout puts the
      // pivot at the top-left corner.
      this.getContentView().setPivotX((float)this.getContentView().getWidth() / 2.0F);
      this.getContentView().setPivotY((float)this.getContentView().getHeight());
      AnimatedProperty var1 = InterpolatorFactory3.createAnimatedProperty(this.getContentView(), AnimatedProperty.SCALE_X, 0.3F);
      var1.setTargetValue(1.0F);
      AnimatedProperty var2 = InterpolatorFactory3.createAnimatedProperty(this.getContentView(), AnimatedProperty.SCALE_Y, 0.3F);
      var2.setTargetValue(1.0F);
      ObjectAnimator var3 = ObjectAnimator.ofFloat(this.getContentView(), "alpha", new float[]{0.0F, 1.0F});
      var3.setInterpolator(new LinearInterpolator());
      var3.setDuration(150L);
      // A view with no parent is not attached, so nothing is posted and no enter animation runs.
      if(this.getContentView().getParent() != null) {
         HandlerHook.viewPost(this.getContentView(), new ARunnableS25S0400000_19(var1, var2, var3, this, 2));
      }

   }

   private void superDismiss() {
      super.dismiss();
   }
}
