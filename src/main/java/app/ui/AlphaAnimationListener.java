/*
 * Drives several unrelated animations from one listener class. The variant chosen at construction
 * picks which pair of static handlers onAnimationUpdate and onAnimationEnd forward to, and target
 * is cast to the type that pair expects. Update handlers apply the current animated value on each
 * frame, mostly as an alpha, and end handlers set a final state. Target is cast without a check,
 * so a target whose type does not match its variant throws a ClassCastException on the first
 * callback.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.ui.SearchTopBarAssem;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.online.SearchTop1OnlineCardLoadingOptAssem;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostInteractPanel;

public class AlphaAnimationListener implements ValueAnimatorListener {
   // Selects which of the animation handlers below this instance runs
   public final int variant;
   /**
    * Required type depends on variant: FrameLayout for 0, RepostInteractPanel for 1,
    * SearchTopBarAssem for 2, View for 3 and SearchTop1OnlineCardLoadingOptAssem for 4.
    */
   public Object target;

   public AlphaAnimationListener(Object target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   /**
    * Sets the frame fully opaque at the end, so the final alpha is 1.0 even if the last update
    * delivered a lower value.
    */
   public static final void onAnimationEndFrame(AlphaAnimationListener listener, AnimatedFraction fraction) {
      ViewUtils5.setFrameAlpha((FrameLayout)listener.target, 1.0F);
   }

   public static final void onAnimationEndRepostPanel(AlphaAnimationListener listener, AnimatedFraction fraction) {
   }

   /**
    * Clears the top bar's translationAnimating flag once the animation has finished.
    */
   public static final void onAnimationEndTopBar(AlphaAnimationListener listener, AnimatedFraction fraction) {
      ((SearchTopBarAssem)listener.target).translationAnimating = false;
   }

   /**
    * Variant 3 ends with the view at alpha 0. Its update handler fades by the animated value. The
    * view is never hidden here, because only the update handler touches visibility.
    */
   public static final void onAnimationEndView(AlphaAnimationListener listener, AnimatedFraction fraction) {
      ViewUtils5.setViewAlpha((View)listener.target, 0.0F);
   }

   /**
    * At the end, the content view and, when it exists, the loading view are both set to full
    * opacity.
    */
   public static final void onAnimationEndLoadingCard(AlphaAnimationListener listener, AnimatedFraction fraction) {
      ViewUtils5.setViewAlpha(((SearchTop1OnlineCardLoadingOptAssem)listener.target).getContentView(), 1.0F);
      ActionBinder loadingView = ((SearchTop1OnlineCardLoadingOptAssem)listener.target).loadingView;
      // A null loadingView is skipped, so only the content view's alpha changes.
      if(loadingView != null) {
         ViewUtils5.setActionAlpha(loadingView, 1.0F);
      }
   }

   public static final void onAnimationUpdateFrame(AlphaAnimationListener listener, AnimatedFraction fraction) {
      // The animated value is used directly as alpha, so a value of 0.25 gives a frame at quarter
      // opacity.
      ViewUtils5.setFrameAlpha((FrameLayout)listener.target, fraction.getValue());
   }

   public static final void onAnimationUpdateRepostPanel(AlphaAnimationListener listener, AnimatedFraction fraction) {
      // The animated value is a height in pixels here, not an alpha. The int cast truncates it, so
      // 120.7 becomes 120.
      float value = fraction.getValue();
      View view = ((RepostInteractPanel)listener.target).getView();
      // Nothing is resized while the panel has no view.
      if(view != null) {
         ViewHeightUtils2.setViewHeight((int)value, view);
      }
   }

   public static final void onAnimationUpdateTopBar(AlphaAnimationListener listener, AnimatedFraction fraction) {
   }

   public static final void onAnimationUpdateView(AlphaAnimationListener listener, AnimatedFraction fraction) {
      // Shows the view on every frame before setting its alpha, so a view that was hidden before a
      // fade-in becomes visible from the first update.
      ViewHelper2.showView((View)listener.target);
      ViewUtils5.setViewAlpha((View)listener.target, fraction.getValue());
   }

   public static final void onAnimationUpdateLoadingCard(AlphaAnimationListener listener, AnimatedFraction fraction) {
      ViewUtils5.setViewAlpha(((SearchTop1OnlineCardLoadingOptAssem)listener.target).getContentView(), fraction.getValue());
      // After both alphas are applied, loadingStarted is set to true, so it stays true once any
      // update frame has run.
      ActionBinder loadingView = ((SearchTop1OnlineCardLoadingOptAssem)listener.target).loadingView;
      if(loadingView != null) {
         ViewUtils5.setActionAlpha(loadingView, fraction.getValue());
      }

      ((SearchTop1OnlineCardLoadingOptAssem)listener.target).loadingStarted = true;
   }

   @Override
   public final void onAnimationEnd(AnimatedFraction fraction) {
      // Variants outside 0..4 fall to the empty default and do nothing.
      switch(this.variant) {
      case 0:
         onAnimationEndFrame(this, fraction);
         return;
      case 1:
         onAnimationEndRepostPanel(this, fraction);
         return;
      case 2:
         onAnimationEndTopBar(this, fraction);
         return;
      case 3:
         onAnimationEndView(this, fraction);
         return;
      case 4:
         onAnimationEndLoadingCard(this, fraction);
         return;
      default:
      }
   }

   @Override
   public final void onAnimationUpdate(AnimatedFraction fraction) {
      // Uses the same variant numbering as onAnimationEnd, so each variant's update and end
      // handlers expect the same target type.
      switch(this.variant) {
      case 0:
         onAnimationUpdateFrame(this, fraction);
         return;
      case 1:
         onAnimationUpdateRepostPanel(this, fraction);
         return;
      case 2:
         onAnimationUpdateTopBar(this, fraction);
         return;
      case 3:
         onAnimationUpdateView(this, fraction);
         return;
      case 4:
         onAnimationUpdateLoadingCard(this, fraction);
         return;
      default:
      }
   }
}
