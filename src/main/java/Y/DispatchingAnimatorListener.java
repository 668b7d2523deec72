/*
 * Routes Android animator callbacks to one static handler per callback, chosen by the integer
 * kind; the two untyped fields hold whatever objects that handler casts them to. Kind 0 pairs a
 * cancel handler that sets a BooleanHolder flag with an end handler that reads the same flag, so a
 * cancelled animation skips the sticker-banner reset. Kind 1 reveals an emoji panel on start, kind
 * 2 runs a callback on end, and kind 3 hides a swipe-up guide and logs it. Callbacks with no case
 * for the kind fall back to the adapter's empty defaults.
 */
package Y;

import X.AnimationPlayerView;
import X.BooleanHolder;
import X.EmojiPanelView;
import X.ParamsBuilder;
import X.TypingRecommendStickerBanner;
import X.ViewHelper;
import X.ViewUtils;
import X.ViewUtils5;
import X.ActivityStack2;
import X.EventTracker43;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.CommonFeedKeyboardAssem;

import kotlin.jvm.functions.Function0;

/**
 * Animator listener whose callbacks are chosen by the kind passed to the constructor.
 */
public class DispatchingAnimatorListener extends AnimatorListenerAdapter {
  /**
   * Fixed at construction; every override switches on it, so one instance only ever runs the
   * handlers of a single kind.
   */
  public final int __switch_kind;
  /**
   * Role depends on kind: BooleanHolder for 0, CommonFeedKeyboardAssem for 1, AnimationPlayerView
   * for 2, VerticalViewPager for 3.
   */
  public Object __field_0;
  public Object __field_1;

  public DispatchingAnimatorListener(Object arg0, Object arg1, int which) {
    this.__switch_kind = which;
    this.__field_0 = arg0;
    this.__field_1 = arg1;
  }

  public static final void onCancelMarkFlag(DispatchingAnimatorListener d, Animator animation) {
    ((BooleanHolder) d.__field_0).element = true;
  }

  public static final void onEndResetSticker(DispatchingAnimatorListener d, Animator animation) {
    // Android calls onAnimationEnd after onAnimationCancel as well, so this flag check is what
    // stops a cancelled animation from also resetting the banner.
    if (((BooleanHolder) d.__field_0).element) return;
    ((TypingRecommendStickerBanner) d.__field_1).heightAnimator = null;

    // Restores full opacity and zero offset in case the animation stopped partway.
    ViewUtils5.setAlpha(((TypingRecommendStickerBanner) d.__field_1), 1f);
    ViewUtils5.setTranslationY(((TypingRecommendStickerBanner) d.__field_1), 0f);
    {
      final View vv = ((TypingRecommendStickerBanner) d.__field_1);
      ViewGroup.LayoutParams lp = vv.getLayoutParams();
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the banner sizes to its content instead of
      // the height the animation left behind.
      lp.height = -2;
      ViewHelper.resetTag(vv);
      vv.setLayoutParams(lp);
      vv.requestLayout();
    }
  }

  public static final void onEndHideGuide(DispatchingAnimatorListener d, Animator animation, boolean isReverse) {
    // Ignores the end unless the pager's audioBitDepth flag is set; the isReverse argument is not
    // used.
    if (!((VerticalViewPager) d.__field_0).audioBitDepth) return;
    if (((View) d.__field_1) != null) {
      // The view may be null and is then skipped; 8 is View.GONE, so the view stops taking layout
      // space.
      ViewUtils5.setVisibility(8, ((View) d.__field_1));
    }
    ((VerticalViewPager) d.__field_0).onSwipeUpGuideDismissed();
    {
      ParamsBuilder trk = new ParamsBuilder();
      // The reported reason depends on whether ActivityStack2 says the app is in the background at
      // the moment the animation ends.
      trk.putSanitized("disappear_method", ActivityStack2.isBackground()?"background":"disappear");
      trk.putSanitized("ui_type","bottom");
      EventTracker43.trackEventAll("swipe_up_guide_disappear", trk.params);
    }
  }

  /**
   * Detaches itself from the player before running the callback, so later animations of that
   * player do not call it again.
   */
  public static final void onEndRunCallback(DispatchingAnimatorListener d, Animator animation) {
    ((AnimationPlayerView) d.__field_0).removeAnimatorListener(d);
    ((Function0) d.__field_1).invoke();
  }

  public static final void onStartShowEmojiPanel(DispatchingAnimatorListener d, Animator animation) {
    // Does nothing when the emoji layer is already marked visible.
    if (((CommonFeedKeyboardAssem) d.__field_0).emojiLayerVisible) return;
    ViewUtils.show(((EmojiPanelView) d.__field_1));
  }

  @Override
  public final void onAnimationCancel(Animator arg0) {
    switch (this.__switch_kind) {
      case 0: {
        onCancelMarkFlag(this, arg0);
        break;
      }
      default: {
        super.onAnimationCancel(arg0);
      }
    }
  }

  @Override
  public final void onAnimationEnd(Animator arg0) {
    switch (this.__switch_kind) {
      case 0: {
        onEndResetSticker(this, arg0);
        break;
      }
      case 2: {
        onEndRunCallback(this, arg0);
        break;
      }
      default: {
        super.onAnimationEnd(arg0);
      }
    }
  }

  /**
   * Only kind 3 overrides this two-argument form; for the other kinds the interface default
   * forwards to the one-argument onAnimationEnd, which is why kinds 0 and 2 are handled there.
   */
  @Override
  public final void onAnimationEnd(Animator arg0, boolean arg1) {
    switch (this.__switch_kind) {
      case 3: {
        onEndHideGuide(this, arg0, arg1);
        break;
      }
      default: {
        super.onAnimationEnd(arg0, arg1);
      }
    }
  }

  @Override
  public final void onAnimationStart(Animator arg0) {
    switch (this.__switch_kind) {
      case 1: {
        onStartShowEmojiPanel(this, arg0);
        break;
      }
      default: {
        super.onAnimationStart(arg0);
      }
    }
  }
}
