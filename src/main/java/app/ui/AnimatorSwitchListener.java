/*
 * Routes the start and end events of many Android animators to per-tag handlers, each of which
 * sets view state on one target object. Each instance stores an integer tag and a target.
 * onAnimationEnd and onAnimationStart switch on the tag and call a static handler, passing the
 * listener so the handler can cast target to the concrete type it expects. Handler numbers are not
 * tag numbers: the end table skips tags 5, 7, 13 and 22, so tag 6 runs onAnimationEnd5 and tag 39
 * runs onAnimationEnd35. Tags with no case fall through to the AnimatorListenerStub
 * implementation.
 */
package app.ui;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

/**
 * Shared animator listener; {@code tag} selects which start/end callback runs on {@code target}.
 */
public class AnimatorSwitchListener extends AnimatorListenerStub {
   /**
    * Set once in the constructor and never changed. It picks both the end handler and the start
    * handler; for example, tag 25 runs onAnimationStart6 when the animator starts and
    * onAnimationEnd21 when it ends.
    */
   public final int tag;
   /**
    * Public and not final, so it can be replaced after construction. Each handler reads and casts
    * it only when the event fires, so a target whose class does not match that tag's cast throws
    * ClassCastException at that moment.
    */
   public Object target;

   /**
    * Tag 0: passes 8, the value of View.GONE, for rootView. This helper takes the visibility value
    * first, while setViewVisibility elsewhere takes the view first.
    */
   public static final void onAnimationEnd0(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibility(8, ((RankChangeCardView)listener.target).rootView);
   }

   /**
    * Tag 1: returns animatedView's alpha to 1 and recolours the cards from the target's colors
    * object (leftCard primaryColor, rootCard secondaryColor). Only then does it call
    * setShowing(false).
    */
   public static final void onAnimationEnd1(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setAlpha(((RankBannerEnterAnimation)listener.target).animatedView, 1.0F);
      ((RankBannerEnterAnimation)listener.target).leftCard.setCardBackgroundColor(((RankBannerEnterAnimation)listener.target).colors.primaryColor);
      ((RankBannerEnterAnimation)listener.target).rootCard.setCardBackgroundColor(((RankBannerEnterAnimation)listener.target).colors.secondaryColor);
      ((RankBannerEnterAnimation)listener.target).setShowing(false);
   }

   /**
    * Tag 12: same two steps as onAnimationEnd2 (tag 2), applied to a RankPulseAnimation.
    */
   public static final void onAnimationEnd10(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setViewVisibility(((RankPulseAnimation)listener.target).rightCard, 8);
      ViewUtils5.setAlpha(((RankPulseAnimation)listener.target).primaryView, 1.0F);
   }

   /**
    * Tag 14: treats target as a Kotlin Function0 and invokes it, discarding the result. Any
    * no-argument lambda passed as the target therefore runs when the animation ends.
    */
   public static final void onAnimationEnd11(AnimatorSwitchListener listener, Animator animator) {
      ((Function0)listener.target).invoke();
   }

   /**
    * Tag 15: first clears needChangeContainerBgColor, the flag that onAnimationEnd14 (tag 17)
    * checks before doing its own teardown. It then swaps the main view out and the subtitle in,
    * resets pivots, and finally calls setShowing(false) followed by finish().
    */
   public static final void onAnimationEnd12(AnimatorSwitchListener listener, Animator animator) {
      ((RiseAndFallProcessor)listener.target).needChangeContainerBgColor = false;
      // Three different visibility helpers appear here (Now, Fast, Later), each with its own
      // argument order. The values 8 and 0 are those of View.GONE and View.VISIBLE.
      ViewUtils5.setVisibilityNow(8, ((RiseAndFallProcessor)listener.target).getMainView());
      ViewUtils5.setVisibilityFast(((RiseAndFallProcessor)listener.target).getSubtitleView(), 0);
      // titleText may be null, so every use of it is guarded. getSubtitleView() has no such check,
      // so this handler relies on it returning a view.
      if(((RiseAndFallProcessor)listener.target).titleText != null) {
         ViewUtils5.setVisibilityFast(((RiseAndFallProcessor)listener.target).titleText, 8);
      }

      ViewUtils5.setVisibilityLater(0, ((RiseAndFallProcessor)listener.target).animatedView);
      // containerGroup is optional. When it is present, its width is set to -2, the value of
      // ViewGroup.LayoutParams.WRAP_CONTENT.
      if(((RiseAndFallProcessor)listener.target).containerGroup != null) {
         RankEntranceHolder.setViewWidth(((RiseAndFallProcessor)listener.target).containerGroup, -2);
      }

      // A pivot X of 0 is the left edge in Android view coordinates, for the subtitle and, if
      // present, the title.
      ViewUtils5.setPivotX(0.0F, ((RiseAndFallProcessor)listener.target).getSubtitleView());
      if(((RiseAndFallProcessor)listener.target).titleText != null) {
         ViewUtils5.setPivotX(0.0F, ((RiseAndFallProcessor)listener.target).titleText);
      }

      ((RiseAndFallProcessor)listener.target).setShowing(false);
      ((RiseAndFallProcessor)listener.target).finish();
   }

   /**
    * Tag 16: hides hiddenView through the delayed helper and puts scrollView's Y scale back to 1.
    */
   public static final void onAnimationEnd13(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityLater(8, ((RankChangeCardView)listener.target).hiddenView);
      ViewUtils5.setScaleY(((RankChangeCardView)listener.target).scrollView, 1.0F);
   }

   /**
    * Tag 17: runs the same teardown as onAnimationEnd12, except that it leaves the flag alone and
    * does not make the subtitle visible. It does nothing while needChangeContainerBgColor is true,
    * the same flag the tag 15 handler sets to false.
    */
   public static final void onAnimationEnd14(AnimatorSwitchListener listener, Animator animator) {
      // Skipped when the flag is still set
      if(((RiseAndFallProcessor)listener.target).needChangeContainerBgColor) {
         return;
      }

      ViewUtils5.setVisibilityNow(8, ((RiseAndFallProcessor)listener.target).getMainView());
      if(((RiseAndFallProcessor)listener.target).titleText != null) {
         ViewUtils5.setVisibilityFast(((RiseAndFallProcessor)listener.target).titleText, 8);
      }

      ViewUtils5.setVisibilityLater(0, ((RiseAndFallProcessor)listener.target).animatedView);
      ViewUtils5.setPivotX(0.0F, ((RiseAndFallProcessor)listener.target).getSubtitleView());
      if(((RiseAndFallProcessor)listener.target).titleText != null) {
         ViewUtils5.setPivotX(0.0F, ((RiseAndFallProcessor)listener.target).titleText);
      }

      if(((RiseAndFallProcessor)listener.target).containerGroup != null) {
         RankEntranceHolder.setViewWidth(((RiseAndFallProcessor)listener.target).containerGroup, -2);
      }

      ((RiseAndFallProcessor)listener.target).setShowing(false);
      ((RiseAndFallProcessor)listener.target).finish();
   }

   /**
    * Tag 18: same two steps as tags 2 and 12, applied to a RankNumberAnimation.
    */
   public static final void onAnimationEnd15(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setViewVisibility(((RankNumberAnimation)listener.target).rightCard, 8);
      ViewUtils5.setAlpha(((RankNumberAnimation)listener.target).primaryView, 1.0F);
   }

   /**
    * Tag 19: pairs with onAnimationStart4, which made hiddenView visible and set its X rotation
    * from animationManager.heightPx. This handler sets that rotation and animatedView's rotation
    * back to 0 and hides hiddenView.
    */
   public static final void onAnimationEnd16(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setRotationX(((RankSlideCardView)listener.target).animatedView, 0.0F);
      ViewUtils5.setVisibilityLater(8, ((RankSlideCardView)listener.target).hiddenView);
      ViewUtils5.setRotationX(((RankSlideCardView)listener.target).hiddenView, 0.0F);
   }

   /**
    * Tag 20: same sequence as onAnimationEnd1 on a RankNumberAnimation: alpha to 1, card colours
    * from colors, then setShowing(false).
    */
   public static final void onAnimationEnd17(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setAlpha(((RankNumberAnimation)listener.target).animatedView, 1.0F);
      ((RankNumberAnimation)listener.target).leftCard.setCardBackgroundColor(((RankNumberAnimation)listener.target).colors.primaryColor);
      ((RankNumberAnimation)listener.target).rootCard.setCardBackgroundColor(((RankNumberAnimation)listener.target).colors.secondaryColor);
      ((RankNumberAnimation)listener.target).setShowing(false);
   }

   /**
    * Tag 21: hides hiddenView, sets scrollView's Y scale to 1 and sets iconView's X translation to
    * 1.0.
    */
   public static final void onAnimationEnd18(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityLater(8, ((RankEntranceAnimator)listener.target).hiddenView);
      ViewUtils5.setScaleY(((RankEntranceAnimator)listener.target).scrollView, 1.0F);
      ViewUtils5.setTranslationX(((RankEntranceAnimator)listener.target).iconView, 1.0F);
   }

   /**
    * Tag 23: turns scrolling back on, gives leftCard width -2 and clears the showing flag. Tags 4
    * and 28 run the same three steps on other target types.
    */
   public static final void onAnimationEnd19(AnimatorSwitchListener listener, Animator animator) {
      ((RankEntranceAnimator)listener.target).scrollView.setScrollEnabled(true);
      RankEntranceHolder.setViewWidth(((RankEntranceAnimator)listener.target).leftCard, -2);
      ((RankEntranceAnimator)listener.target).setShowing(false);
   }

   /**
    * Tag 2: gives rightCard visibility 8 via setViewVisibility (view first, value second) and
    * returns primaryView to full alpha.
    */
   public static final void onAnimationEnd2(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setViewVisibility(((RankBannerEnterAnimation)listener.target).rightCard, 8);
      ViewUtils5.setAlpha(((RankBannerEnterAnimation)listener.target).primaryView, 1.0F);
   }

   /**
    * Tag 24: a shorter form of tag 20's handler that resets alpha and the showing flag but leaves
    * the card colours unchanged.
    */
   public static final void onAnimationEnd20(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setAlpha(((RankNumberAnimation)listener.target).animatedView, 1.0F);
      ((RankNumberAnimation)listener.target).setShowing(false);
   }

   /**
    * Tag 25: pairs with onAnimationStart6, which made hiddenView visible and set scrollView's Y
    * scale to 0. Here slideView's X scale and scrollView's Y scale return to 1, and hiddenView is
    * hidden.
    */
   public static final void onAnimationEnd21(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setScaleX(1.0F, ((RankSlideCardView)listener.target).slideView);
      ViewUtils5.setVisibilityLater(8, ((RankSlideCardView)listener.target).hiddenView);
      ViewUtils5.setScaleY(((RankSlideCardView)listener.target).scrollView, 1.0F);
   }

   /**
    * Tag 26: hides hiddenView and sets scrollView's pivot Y to 0, the top edge. Its start handler,
    * onAnimationStart7, is empty.
    */
   public static final void onAnimationEnd22(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityLater(8, ((RankChangeCardView)listener.target).hiddenView);
      ViewUtils5.setPivotY(((RankChangeCardView)listener.target).scrollView, 0.0F);
   }

   /**
    * Tag 27: same as tag 16, but on a RankEntranceBaseAnimator target.
    */
   public static final void onAnimationEnd23(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityLater(8, ((RankEntranceBaseAnimator)listener.target).hiddenView);
      ViewUtils5.setScaleY(((RankEntranceBaseAnimator)listener.target).scrollView, 1.0F);
   }

   /**
    * Tag 28: same steps as tags 4 and 23, on a RankEntranceBaseAnimator. Its start handler,
    * onAnimationStart8, is empty.
    */
   public static final void onAnimationEnd24(AnimatorSwitchListener listener, Animator animator) {
      ((RankEntranceBaseAnimator)listener.target).scrollView.setScrollEnabled(true);
      RankEntranceHolder.setViewWidth(((RankEntranceBaseAnimator)listener.target).leftCard, -2);
      ((RankEntranceBaseAnimator)listener.target).setShowing(false);
   }

   /**
    * Tag 29: pairs with onAnimationStart9, which set scrollView's pivot Y to
    * animationManager.heightPx. This handler puts that pivot back to 0, sets slideView's pivot X
    * to 0 and hides hiddenView.
    */
   public static final void onAnimationEnd25(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setPivotX(0.0F, ((RankSlideCardView)listener.target).slideView);
      ViewUtils5.setVisibilityLater(8, ((RankSlideCardView)listener.target).hiddenView);
      ViewUtils5.setPivotY(((RankSlideCardView)listener.target).scrollView, 0.0F);
   }

   /**
    * Tag 30: onAnimationStart10 gave rootCard secondaryColor and rightCard tertiaryColor at start.
    * Here rightCard takes secondaryColor and is hidden, leftCard gets primaryColor and Z
    * translation 0, and rootCard's width becomes -2. The showing flag is cleared last.
    */
   public static final void onAnimationEnd26(AnimatorSwitchListener listener, Animator animator) {
      RankEntranceHolder.setViewWidth(((CardCollapseState)listener.target).rootCard, -2);
      ((CardCollapseState)listener.target).rightCard.setCardBackgroundColor(((CardCollapseState)listener.target).colors.secondaryColor);
      ViewUtils5.setViewVisibility(((CardCollapseState)listener.target).rightCard, 8);
      ViewUtils5.setTranslationZ(((CardCollapseState)listener.target).leftCard, 0.0F);
      ((CardCollapseState)listener.target).leftCard.setCardBackgroundColor(((CardCollapseState)listener.target).colors.primaryColor);
      ViewUtils5.setAlpha(((CardCollapseState)listener.target).animatedView, 1.0F);
      ((CardCollapseState)listener.target).setShowing(false);
   }

   /**
    * Tag 31: same three steps as onAnimationEnd7 (tag 9), on an ExpandRankStyle. widthView gets
    * width 0, a fixed zero-pixel width rather than the -2 used elsewhere.
    */
   public static final void onAnimationEnd27(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setRotationY(((ExpandRankStyle)listener.target).dividerView, 0.0F);
      ViewUtils5.setVisibility(8, ((ExpandRankStyle)listener.target).dividerView);
      RankEntranceHolder.setViewWidth(((ExpandRankStyle)listener.target).widthView, 0);
   }

   /**
    * Tag 32: hides hiddenView and clears its X rotation, as tag 11 does for RankChangeCardView.
    */
   public static final void onAnimationEnd28(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityLater(8, ((RankEntranceBaseAnimator)listener.target).hiddenView);
      ViewUtils5.setRotationX(((RankEntranceBaseAnimator)listener.target).hiddenView, 0.0F);
   }

   /**
    * Tag 33: gives the main view visibility 8 and a Y translation of 1.0.
    */
   public static final void onAnimationEnd29(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityNow(8, ((RankNumberAnimation)listener.target).getMainView());
      ViewUtils5.setTranslationY(((RankNumberAnimation)listener.target).getMainView(), 1.0F);
   }

   /**
    * Tag 3: only resets leftCard's width to -2. Tag 4 does the same, plus re-enabling scrolling
    * and clearing the showing flag.
    */
   public static final void onAnimationEnd3(AnimatorSwitchListener listener, Animator animator) {
      RankEntranceHolder.setViewWidth(((RankCountdownCard)listener.target).leftCard, -2);
   }

   /**
    * Tag 34: makes slideView and animatedView visible at full X scale and alpha, re-enables
    * scrolling and clears the showing flag. Its start handler, onAnimationStart11, is empty.
    */
   public static final void onAnimationEnd30(AnimatorSwitchListener listener, Animator animator) {
      ((RankChangeCardView)listener.target).scrollView.setScrollEnabled(true);
      ViewUtils5.setVisibilityFast(((RankChangeCardView)listener.target).slideView, 0);
      ViewUtils5.setScaleX(1.0F, ((RankChangeCardView)listener.target).slideView);
      ViewUtils5.setVisibilityLater(0, ((RankChangeCardView)listener.target).animatedView);
      ViewUtils5.setAlpha(((RankChangeCardView)listener.target).animatedView, 1.0F);
      ((RankChangeCardView)listener.target).setShowing(false);
   }

   /**
    * Tag 35: same as tag 27's pivot variant. Tag 35 has no start case, so its start event goes to
    * the stub.
    */
   public static final void onAnimationEnd31(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityLater(8, ((RankEntranceBaseAnimator)listener.target).hiddenView);
      ViewUtils5.setPivotY(((RankEntranceBaseAnimator)listener.target).scrollView, 0.0F);
   }

   /**
    * Tag 36: only clears the showing flag on a PanelFooterState. Tag 37 sets that target's
    * slideView width in a separate handler.
    */
   public static final void onAnimationEnd32(AnimatorSwitchListener listener, Animator animator) {
      ((PanelFooterState)listener.target).setShowing(false);
   }

   public static final void onAnimationEnd33(AnimatorSwitchListener listener, Animator animator) {
      RankEntranceHolder.setViewWidth(((PanelFooterState)listener.target).slideView, -2);
   }

   /**
    * Tag 38: swaps visibility from the main view (8, immediate helper) to animatedView (0, delayed
    * helper) and clears the showing flag.
    */
   public static final void onAnimationEnd34(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityNow(8, ((RankCountAnimation)listener.target).getMainView());
      ViewUtils5.setVisibilityLater(0, ((RankCountAnimation)listener.target).animatedView);
      ((RankCountAnimation)listener.target).setShowing(false);
   }

   /**
    * Tag 39, the highest tag with an end case: sets the subtitle view's width to -2.
    */
   public static final void onAnimationEnd35(AnimatorSwitchListener listener, Animator animator) {
      RankEntranceHolder.setViewWidth(((RankCountAnimation)listener.target).getSubtitleView(), -2);
   }

   /**
    * Tag 4: also has a start case, but it maps to the empty onAnimationStart0, so all of this
    * tag's work happens here at the end.
    */
   public static final void onAnimationEnd4(AnimatorSwitchListener listener, Animator animator) {
      ((RankCountdownCard)listener.target).scrollView.setScrollEnabled(true);
      RankEntranceHolder.setViewWidth(((RankCountdownCard)listener.target).leftCard, -2);
      ((RankCountdownCard)listener.target).setShowing(false);
   }

   /**
    * Tag 6: hides hiddenView and nothing else. Tags 16 and 27 pair the same step with a scale
    * reset.
    */
   public static final void onAnimationEnd5(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityLater(8, ((RankEntranceBaseAnimator)listener.target).hiddenView);
   }

   /**
    * Tag 8: calls finish() before setShowing(false), the reverse of the order used by tags 15 and
    * 17.
    */
   public static final void onAnimationEnd6(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setAlpha(((RankBannerSlideAnimation)listener.target).animatedView, 1.0F);
      // leftCard must be measured before its measured width is read. Without this call,
      // getMeasuredWidth would return whatever the last measure pass left, or 0 if none has run.
      RankEntranceHolder.measureView(((RankBannerSlideAnimation)listener.target).leftCard);
      RankEntranceHolder.setViewWidth(((RankBannerSlideAnimation)listener.target).widthView, ((RankBannerSlideAnimation)listener.target).leftCard.getMeasuredWidth());
      ((RankBannerSlideAnimation)listener.target).finish();
      ((RankBannerSlideAnimation)listener.target).setShowing(false);
   }

   /**
    * Tag 9: unrotates dividerView, gives it visibility 8 and sets widthView's width to 0. Tag 8's
    * handler instead sizes the same widthView to leftCard's measured width.
    */
   public static final void onAnimationEnd7(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setRotationY(((RankBannerSlideAnimation)listener.target).dividerView, 0.0F);
      ViewUtils5.setVisibility(8, ((RankBannerSlideAnimation)listener.target).dividerView);
      RankEntranceHolder.setViewWidth(((RankBannerSlideAnimation)listener.target).widthView, 0);
   }

   /**
    * Tag 10: passes null to clear the backgrounds of backgroundView and widthView. It restores
    * rightCard's alpha with setAlphaOnly after hiding it, hides widthView and recolours leftCard
    * with primaryColor.
    */
   public static final void onAnimationEnd8(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setViewVisibility(((RankBannerSlideAnimation)listener.target).rightCard, 8);
      ((RankBannerSlideAnimation)listener.target).backgroundView.setBackground(null);
      ViewUtils5.setAlphaOnly(((RankBannerSlideAnimation)listener.target).rightCard, 1.0F);
      ((RankBannerSlideAnimation)listener.target).widthView.setBackground(null);
      ViewUtils5.setVisibility(8, ((RankBannerSlideAnimation)listener.target).widthView);
      ((RankBannerSlideAnimation)listener.target).leftCard.setCardBackgroundColor(((RankBannerSlideAnimation)listener.target).colors.primaryColor);
   }

   /**
    * Tag 11: hides hiddenView and resets its X rotation to 0.
    */
   public static final void onAnimationEnd9(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityLater(8, ((RankChangeCardView)listener.target).hiddenView);
      ViewUtils5.setRotationX(((RankChangeCardView)listener.target).hiddenView, 0.0F);
   }

   /**
    * Start handler for tag 4. It has no body, so its explicit case only keeps tag 4 from reaching
    * the stub's onAnimationStart.
    */
   public static final void onAnimationStart0(AnimatorSwitchListener listener, Animator animator) {
   }

   /**
    * Tag 5 has no end case, so this is its only work. It shows the main view, paints it with
    * colors.fallbackColor and sets its Y translation to 1.0.
    */
   public static final void onAnimationStart1(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityNow(0, ((EnterRankProcessor)listener.target).getMainView());
      ViewUtils5.setBackgroundColor(((EnterRankProcessor)listener.target).getMainView(), ((EnterRankProcessor)listener.target).colors.fallbackColor);
      ViewUtils5.setTranslationY(((EnterRankProcessor)listener.target).getMainView(), 1.0F);
   }

   /**
    * Tag 30: colours rootCard and rightCard for the duration of the run. onAnimationEnd26 replaces
    * rightCard's colour with secondaryColor when the same tag ends.
    */
   public static final void onAnimationStart10(AnimatorSwitchListener listener, Animator animator) {
      ((CardCollapseState)listener.target).rootCard.setCardBackgroundColor(((CardCollapseState)listener.target).colors.secondaryColor);
      ((CardCollapseState)listener.target).rightCard.setCardBackgroundColor(((CardCollapseState)listener.target).colors.tertiaryColor);
   }

   public static final void onAnimationStart11(AnimatorSwitchListener listener, Animator animator) {
   }

   /**
    * Tag 7: shows the main view with Y translation 0. Tag 7 has no end case.
    */
   public static final void onAnimationStart2(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityNow(0, ((EnterRankProcessor)listener.target).getMainView());
      ViewUtils5.setTranslationY(((EnterRankProcessor)listener.target).getMainView(), 0.0F);
   }

   /**
    * Tag 13: the tag 5 steps plus setting the bottom view's X translation to 0. Like tag 5, it has
    * no end case.
    */
   public static final void onAnimationStart3(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityNow(0, ((EnterRankProcessor)listener.target).getMainView());
      ViewUtils5.setBackgroundColor(((EnterRankProcessor)listener.target).getMainView(), ((EnterRankProcessor)listener.target).colors.fallbackColor);
      ViewUtils5.setTranslationY(((EnterRankProcessor)listener.target).getMainView(), 1.0F);
      ViewUtils5.setTranslationX(((EnterRankProcessor)listener.target).getBottomView(), 0.0F);
   }

   /**
    * Tag 19: shows hiddenView and sets its X rotation to animationManager.heightPx.
    * onAnimationEnd16 sets that rotation back to 0.
    */
   public static final void onAnimationStart4(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityLater(0, ((RankSlideCardView)listener.target).hiddenView);
      ViewUtils5.setRotationX(((RankSlideCardView)listener.target).hiddenView, ((RankSlideCardView)listener.target).animationManager.heightPx);
   }

   /**
    * Tag 22: shows animatedView, sets slideView's X scale to 0 and zeroes labelView's X
    * translation. Tag 22 has no end case.
    */
   public static final void onAnimationStart5(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityLater(0, ((RankEntranceAnimator)listener.target).animatedView);
      ViewUtils5.setScaleX(0.0F, ((RankEntranceAnimator)listener.target).slideView);
      ViewUtils5.setTranslationX(((RankEntranceAnimator)listener.target).labelView, 0.0F);
   }

   /**
    * Tag 25: scrollView's Y scale starts at 0, and onAnimationEnd21 brings it back to 1.
    */
   public static final void onAnimationStart6(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityLater(0, ((RankSlideCardView)listener.target).hiddenView);
      ViewUtils5.setScaleY(((RankSlideCardView)listener.target).scrollView, 0.0F);
   }

   /**
    * Tags 26 and 28 map here and to onAnimationStart8. Both are empty, so they only stop those
    * tags from reaching the stub.
    */
   public static final void onAnimationStart7(AnimatorSwitchListener listener, Animator animator) {
   }

   public static final void onAnimationStart8(AnimatorSwitchListener listener, Animator animator) {
   }

   /**
    * Tag 29: sets the pivot Y from animationManager.heightPx. onAnimationEnd25 resets it to 0.
    */
   public static final void onAnimationStart9(AnimatorSwitchListener listener, Animator animator) {
      ViewUtils5.setVisibilityLater(0, ((RankSlideCardView)listener.target).hiddenView);
      ViewUtils5.setPivotY(((RankSlideCardView)listener.target).scrollView, ((RankSlideCardView)listener.target).animationManager.heightPx);
   }

   /**
    * Takes the target first and the tag second. The tag must match the type its handlers cast
    * target to; for example, tag 14 needs a Function0 and tag 15 needs a RiseAndFallProcessor.
    */
   public AnimatorSwitchListener(Object target, int tag) {
      super();
      this.tag = tag;
      this.target = target;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Example: a listener built with tag 17 lands on case 17 and runs onAnimationEnd14. No
      // formula derives the handler index from the tag, so adding a tag means editing this table
      // and, if needed, the start table below.
      switch(this.tag) {
      case 0:
         onAnimationEnd0(this, animator);
         break;
      case 1:
         onAnimationEnd1(this, animator);
         break;
      case 2:
         onAnimationEnd2(this, animator);
         break;
      case 3:
         onAnimationEnd3(this, animator);
         break;
      case 4:
         onAnimationEnd4(this, animator);
         break;
      // Tag 5 has no case here, so from this point the handler number trails the tag: tag 6 runs
      // handler 5, and after tag 7 is also skipped, tag 8 runs handler 6.
      case 6:
         onAnimationEnd5(this, animator);
         break;
      case 8:
         onAnimationEnd6(this, animator);
         break;
      case 9:
         onAnimationEnd7(this, animator);
         break;
      case 10:
         onAnimationEnd8(this, animator);
         break;
      case 11:
         onAnimationEnd9(this, animator);
         break;
      case 12:
         onAnimationEnd10(this, animator);
         break;
      case 14:
         onAnimationEnd11(this, animator);
         break;
      case 15:
         onAnimationEnd12(this, animator);
         break;
      case 16:
         onAnimationEnd13(this, animator);
         break;
      case 17:
         onAnimationEnd14(this, animator);
         break;
      case 18:
         onAnimationEnd15(this, animator);
         break;
      case 19:
         onAnimationEnd16(this, animator);
         break;
      case 20:
         onAnimationEnd17(this, animator);
         break;
      case 21:
         onAnimationEnd18(this, animator);
         break;
      case 23:
         onAnimationEnd19(this, animator);
         break;
      case 24:
         onAnimationEnd20(this, animator);
         break;
      case 25:
         onAnimationEnd21(this, animator);
         break;
      case 26:
         onAnimationEnd22(this, animator);
         break;
      case 27:
         onAnimationEnd23(this, animator);
         break;
      case 28:
         onAnimationEnd24(this, animator);
         break;
      case 29:
         onAnimationEnd25(this, animator);
         break;
      case 30:
         onAnimationEnd26(this, animator);
         break;
      case 31:
         onAnimationEnd27(this, animator);
         break;
      case 32:
         onAnimationEnd28(this, animator);
         break;
      case 33:
         onAnimationEnd29(this, animator);
         break;
      case 34:
         onAnimationEnd30(this, animator);
         break;
      case 35:
         onAnimationEnd31(this, animator);
         break;
      case 36:
         onAnimationEnd32(this, animator);
         break;
      case 37:
         onAnimationEnd33(this, animator);
         break;
      case 38:
         onAnimationEnd34(this, animator);
         break;
      case 39:
         onAnimationEnd35(this, animator);
         break;
      // Tags 5, 7, 13 and 22, and any value below 0 or above 39, end up in AnimatorListenerStub's
      // onAnimationEnd.
      default:
         super.onAnimationEnd(animator);
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      // Only twelve tags have start cases. Handlers 0 to 11 follow the order of these tags, so tag
      // 4 runs onAnimationStart0 and tag 34 runs onAnimationStart11.
      switch(this.tag) {
      case 4:
         onAnimationStart0(this, animator);
         break;
      case 5:
         onAnimationStart1(this, animator);
         break;
      case 7:
         onAnimationStart2(this, animator);
         break;
      case 13:
         onAnimationStart3(this, animator);
         break;
      case 19:
         onAnimationStart4(this, animator);
         break;
      case 22:
         onAnimationStart5(this, animator);
         break;
      case 25:
         onAnimationStart6(this, animator);
         break;
      case 26:
         onAnimationStart7(this, animator);
         break;
      case 28:
         onAnimationStart8(this, animator);
         break;
      case 29:
         onAnimationStart9(this, animator);
         break;
      case 30:
         onAnimationStart10(this, animator);
         break;
      case 34:
         onAnimationStart11(this, animator);
         break;
      // Any tag not listed, such as 0 or 39, falls through to the stub's onAnimationStart.
      default:
         super.onAnimationStart(animator);
      }

   }
}
