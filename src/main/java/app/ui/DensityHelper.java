/*
 * Builds the property animations for a gift tray: a text reveal with bounce and exit, plus entry
 * slide, combo pulse, exit fade and slide-out for a tray view. Entry, combo and exit durations
 * come from getAnimationDuration, which reads per-record values from GiftStayConfigs when it is
 * enabled and otherwise uses fixed defaults; buildCombAnimation then rescales its phase lengths
 * with scaleDuration. The entry, combo and exit builders first check GiftTrayAnimGate and the
 * setting's waitingAnimationRemoveOptEnabled flag, and when both hold they skip the animation and
 * apply the end effect directly, as a view property, a listener call or a delayed callback.
 * Horizontal movement is mirrored for right-to-left layouts through getDirectionSign, and every
 * method is static with no shared state.
 */
package app.ui;

import Y.AAListenerS163S0300000_26;
import Y.AAListenerS299S0100000_2;
import Y.AAListenerS320S0100000_26;
import Y.ARunnableS111S0100000_26;
import Y.ARunnableS90S0100000_5;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayPerformanceOptimisationSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class DensityHelper {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Plain 260 ms alpha ramp from fully transparent to opaque; buildTextReveal builds one for each
   * extra view.
   */
  public static ObjectAnimator fadeIn(View view) {
    return ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(260);
  }

  /**
   * Three 100 ms stages run one after another for 300 ms in total, scaling both axes from 1.3 down
   * to 0.83, up to 1.1, then back to 1.0, so the view overshoots and settles at its normal size
   * without changing its aspect ratio.
   */
  public static AnimatorSet buildBounce(View view) {
    AnimatorSet enlarge = new AnimatorSet();
    enlarge.setInterpolator(new CubicBezierInterpolator(0.0f,0.0f,1.0f,1.0f));
    enlarge.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.3f, 0.83f}).setDuration(100),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.3f, 0.83f}).setDuration(100));
    AnimatorSet shorten = new AnimatorSet();
    shorten.setInterpolator(new CubicBezierInterpolator(0.0f,0.0f,1.0f,1.0f));
    shorten.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{0.83f, 1.1f}).setDuration(100),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{0.83f, 1.1f}).setDuration(100));
    AnimatorSet restore = new AnimatorSet();
    restore.setInterpolator(new CubicBezierInterpolator(0.0f,0.0f,1.0f,1.0f));
    restore.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.1f, 1.0f}).setDuration(100),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.1f, 1.0f}).setDuration(100));
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setInterpolator(new CubicBezierInterpolator(0.0f,0.0f,1.0f,1.0f));
    animatorSet.playSequentially(enlarge, shorten, restore);
    return animatorSet;
  }

  /**
   * Sets the text and runs one timeline on textView: a 66 ms fade-in from 0, a bounce from 33 ms
   * to 333 ms, an exit from 1333 ms to 1603 ms that halves the size while moving sideways and up,
   * and a fade-in of animateViews from 1403 ms to 1663 ms. z picks the sideways distance, and z2
   * true suppresses the runnable posted for 1503 ms. The returned set reports to listener through
   * a TrayAnimatorListener of type FIRST.
   */
  public static AnimatorSet buildTextReveal(Spannable spannable, TitleTextView textView, TrayAimListener listener,
      List<View> animateViews, boolean z, boolean z2) {
    textView.setText(spannable);
    // A centred pivot makes the scale steps below grow and shrink around the middle of the text.
    resetPivotToCenter(textView);
    // Each non-null extra view is made transparent before it is shown, so it appears only through
    // the later fade-in instead of popping in.
    for (View view : animateViews) {
      if (view != null) {
        ViewUtils2.setAlpha(view, 0.0f);
        ViewUtils2.setVisibility(0, view);
      }
    }
    ValueAnimator fadeInAnim = ObjectAnimator.ofFloat(textView, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(66);
    fadeInAnim.setInterpolator(new CubicBezierInterpolator(0.0f, 0.0f, 1.0f, 1.0f));
    ObjectAnimator shrinkX = ObjectAnimator.ofFloat(textView, View.SCALE_X, new float[]{1.3f, 0.83f}).setDuration(100);
    ObjectAnimator shrinkY = ObjectAnimator.ofFloat(textView, View.SCALE_Y, new float[]{1.3f, 0.83f}).setDuration(100);
    ObjectAnimator growX = ObjectAnimator.ofFloat(textView, View.SCALE_X, new float[]{0.83f, 1.1f}).setDuration(100);
    ObjectAnimator growY = ObjectAnimator.ofFloat(textView, View.SCALE_Y, new float[]{0.83f, 1.1f}).setDuration(100);
    ObjectAnimator settleX = ObjectAnimator.ofFloat(textView, View.SCALE_X, new float[]{1.1f, 1.0f}).setDuration(100);
    ObjectAnimator settleY = ObjectAnimator.ofFloat(textView, View.SCALE_Y, new float[]{1.1f, 1.0f}).setDuration(100);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setInterpolator(new CubicBezierInterpolator(0.0f, 0.0f, 1.0f, 1.0f));
    animatorSet.playTogether(shrinkX, shrinkY);
    AnimatorSet animatorSet2 = new AnimatorSet();
    animatorSet2.setInterpolator(new CubicBezierInterpolator(0.0f, 0.0f, 1.0f, 1.0f));
    animatorSet2.playTogether(growX, growY);
    AnimatorSet animatorSet3 = new AnimatorSet();
    animatorSet3.setInterpolator(new CubicBezierInterpolator(0.0f, 0.0f, 1.0f, 1.0f));
    animatorSet3.playTogether(settleX, settleY);
    AnimatorSet animatorSet4 = new AnimatorSet();
    // The bounce waits 33 ms, half of the 66 ms fade-in, so the text is already partly visible
    // when the 1.3 to 0.83 shrink begins.
    animatorSet4.setStartDelay(33);
    animatorSet4.setInterpolator(new CubicBezierInterpolator(0.0f, 0.0f, 1.0f, 1.0f));
    animatorSet4.playSequentially(animatorSet, animatorSet2, animatorSet3);
    AnimatorSet animatorSet5 = new AnimatorSet();
    // The exit phase starts 1333 ms after the whole set starts, leaving the text at rest for a
    // full second after the bounce ends at 333 ms.
    animatorSet5.setStartDelay(1333);
    ValueAnimator exitScaleX = ObjectAnimator.ofFloat(textView, View.SCALE_X, new float[]{1.0f, 0.5f}).setDuration(270);
    exitScaleX.setInterpolator(new CubicBezierInterpolator(0.65f, 0.0f, 0.35f, 1.0f));
    ValueAnimator exitScaleY = ObjectAnimator.ofFloat(textView, View.SCALE_Y, new float[]{1.0f, 0.5f}).setDuration(270);
    exitScaleY.setInterpolator(new CubicBezierInterpolator(0.65f, 0.0f, 0.35f, 1.0f));
    float minTextOffset;
    // Sideways exit distance is 30 dp when z is true and 51 dp otherwise; the pixel value is
    // truncated to an int before use.
    if (z) {
      minTextOffset = (int) ResourceUtils4.dpToPx(30.0f);
    } else {
      minTextOffset = (int) ResourceUtils4.dpToPx(51.0f);
    }
    int dp30or51 = (int) minTextOffset;

    // getDirectionSign negates the offset under right-to-left layouts, so the text moves right in
    // LTR and left in RTL.
    ValueAnimator exitTranslateX = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, new float[]{0.0f, getDirectionSign() * (float) dp30or51}).setDuration(270);
    exitTranslateX.setInterpolator(new CubicBezierInterpolator(0.65f, 0.0f, 0.35f, 1.0f));

    int dp6 = (int) ResourceUtils4.dpToPx(6.0f);
    // A negative Y translation lifts the text by 6 dp while it shrinks to half size.
    ValueAnimator exitTranslateY = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, new float[]{0.0f, -((float) dp6)}).setDuration(270);
    exitTranslateY.setInterpolator(new CubicBezierInterpolator(0.65f, 0.0f, 0.35f, 1.0f));
    animatorSet5.addListener(new AAListenerS299S0100000_2(textView, 1));
    animatorSet5.playTogether(exitScaleX, exitScaleY, exitTranslateX, exitTranslateY);
    int viewCount = animateViews.size();
    ObjectAnimator[] objectAnimatorsList = new ObjectAnimator[viewCount];
    int listSize = animateViews.size();
    int i = 0;
    while (i < listSize) {
      View view2 = (View) ListProtector.get(animateViews, i);
      objectAnimatorsList[i] = fadeIn(view2);
      i++;
    }
    AnimatorSet animatorSet6 = new AnimatorSet();
    // Starts at 1365 + 38 = 1403 ms, 70 ms into the exit phase, so the extra views fade in while
    // the text is leaving; setDuration on a set gives every child 260 ms.
    animatorSet6.setStartDelay(1365 + 38);
    // With an empty list this set gets no children but is still part of the outer playTogether.
    if (viewCount != 0) {
      animatorSet6.playTogether(Arrays.copyOf(objectAnimatorsList, viewCount));
    }
    animatorSet6.setDuration(260);
    // The runnable is posted 1503 ms after this call, not after the animation starts; a detached
    // view returns a null handler, so nothing is posted then.
    if (!z2) {
      Handler handler = textView.getHandler();
      if (handler != null) {
        ViewUtils2.postDelayed(1503, handler, new ARunnableS90S0100000_5(textView, 168));
      }
    }
    AnimatorSet animatorSet7 = new AnimatorSet();
    TrayAnimatorListener trayAnimatorListener = new TrayAnimatorListener(GiftTrayAnimationType.FIRST, listener, false);
    animatorSet7.addListener(trayAnimatorListener);
    // Playing the four parts together makes all their start delays relative to the same moment, so
    // the FIRST listener sees the end only after the last part, about 1663 ms when there are extra
    // views.
    animatorSet7.playTogether(fadeInAnim, animatorSet4, animatorSet5, animatorSet6);
    return animatorSet7;
  }


  /**
   * Returns the tray animation length in ms for one record and phase. A null record gives 0;
   * ENTRY, COMB and EXIT pair a configured value with a 300 ms fallback, and any other type gives
   * 0. giftTrayAnimationType must not be null, since a switch on a null enum throws
   * NullPointerException.
   */
  public static final int getAnimationDuration(GiftSendRecord giftSendRecord, GiftTrayAnimationType giftTrayAnimationType) {
    Integer zero = 0;
    if (giftSendRecord == null) {
      return 0;
    }
    // isSecondaryMode picks secondaryValue or primaryValue as the lookup value, and the same flag
    // selects the config and the value list below.
    int recordValue = giftSendRecord.isSecondaryMode ? giftSendRecord.secondaryValue : giftSendRecord.primaryValue;
    Pair<Integer, Integer> pair;
    switch (giftTrayAnimationType) {
      case ENTRY: {
        boolean secondaryMode = giftSendRecord.isSecondaryMode;
        boolean configFlag = giftSendRecord.configFlag;
        int duration;
        // With GiftStayConfigs disabled the entry length is a flat 300 ms and scaleByQueue is not
        // called.
        if (!GiftStayConfigs.isEnabled()) {
          duration = 300;
        } else {
          List animationDuration =
              GiftStayConfigs.getConfig(secondaryMode, configFlag)._trayShowConfig.animationDuration;
          // A negative index, or one past the end of animationDuration, takes 300 ms: index 2 in a
          // 5-entry list uses its third entry, while index 7 uses 300, before scaleByQueue adjusts
          // either.
          int index = GiftStayConfigs.findIndex(recordValue, (List) GiftStayConfigs.valueListProvider.invoke(secondaryMode));
          duration = GiftAnimationScaler.scaleByQueue(recordValue,
              index < 0 ? 300
                  : ((Number) (index < animationDuration.size() ? ListProtector.get(animationDuration, index)
                      : Integer.valueOf(300))).intValue(),
              secondaryMode, configFlag, false);
        }
        pair = new Pair<>(duration, 300);
        break;
      }
      case COMB: {
        // COMB uses 400 ms when config is disabled, when the value is not found, or when the list
        // is too short.
        int duration = 400;
        boolean secondaryMode = giftSendRecord.isSecondaryMode;
        boolean configFlag = giftSendRecord.configFlag;
        if (GiftStayConfigs.isEnabled()) {
          List _animationDuration =
              GiftStayConfigs.getConfig(secondaryMode, configFlag)._trayComboConfig._animationDuration;
          int index = GiftStayConfigs.findIndex(recordValue, (List) GiftStayConfigs.valueListProvider.invoke(secondaryMode));
          if (index >= 0) {
            duration = ((Number) (index < _animationDuration.size() ? ListProtector.get(_animationDuration, index)
                : Integer.valueOf(400))).intValue();
          }
          // When config is enabled, scaleByQueue runs on either the looked-up or the default
          // value, with false as its last argument, as in ENTRY.
          duration = GiftAnimationScaler.scaleByQueue(recordValue, duration, secondaryMode, configFlag, false);
        }
        pair = new Pair<>(duration, 300);
        break;
      }
      case EXIT: {
        int duration = 400;
        boolean secondaryMode = giftSendRecord.isSecondaryMode;
        boolean configFlag = giftSendRecord.configFlag;
        if (GiftStayConfigs.isEnabled()) {
          List _animationDuration2 =
              GiftStayConfigs.getConfig(secondaryMode, configFlag)._trayDismissConfig._animationDuration;
          int index = GiftStayConfigs.findIndex(recordValue, (List) GiftStayConfigs.valueListProvider.invoke(secondaryMode));
          if (index >= 0) {
            duration = ((Number) (index < _animationDuration2.size() ? ListProtector.get(_animationDuration2, index)
                : Integer.valueOf(400))).intValue();
          }
          // EXIT is the only phase that passes true as the last scaleByQueue argument.
          duration = GiftAnimationScaler.scaleByQueue(recordValue, duration, secondaryMode, configFlag, true);
        }
        pair = new Pair<>(duration, 300);
        break;
      }
      // Other types, such as FIRST, get 0 for both values, so the method returns 0.
      default:
        pair = new Pair<>(zero, zero);
        break;
    }
    // For example, a configured COMB value of 0 or -1 returns 300, while 250 returns 250.
    int configured = pair.getFirst().intValue();
    int fallback = pair.getSecond().intValue();
    // A non-positive configured duration falls back to the default
    if (configured <= 0) {
      return fallback;
    }
    return configured;
  }


  /**
   * Builds the combo pulse for view: a 1.5 to 1.0 scale-in with fade-in, a swell to 1.2, then back
   * to 1.0, with phase lengths scaled from the COMB duration. The individual scale and alpha
   * animators are returned in ComboAnimationObjects alongside the combined set.
   */
  public static final ComboAnimationObjects buildCombAnimation(
      View view,
      TrayAimListener trayAimListener,
      GiftSendRecord giftSendRecord,
      DataChannel dataChannel,
      View view2,
      Runnable runnable) {
    Runnable animEndCallback = runnable;
    int durationMs;

    // cachedDowngrade is checked first; when it is true, short-circuit evaluation skips
    // isGiftTrayAnimDowngraded.
    int downgraded = (GiftTrayAnimGate.cachedDowngrade || GiftTrayAnimGate.isGiftTrayAnimDowngraded(dataChannel)) ? 1 : 0;
    if (downgraded != 0) {
      boolean enabled = LiveGiftTrayPerformanceOptimisationSetting.INSTANCE.getValue().waitingAnimationRemoveOptEnabled;
      if (enabled) {
        // With no caller callback, an ARunnableS111S0100000_26 built from the listener is used,
        // and whichever callback is chosen is returned in the result.
        if (runnable == null) {
          animEndCallback = new ARunnableS111S0100000_26(trayAimListener, 185);
        }
        // The callback is posted on view2's handler after 400 ms, the default combo length; if
        // view2 is detached its handler is null and nothing is posted, though the callback is
        // still returned.
        Handler handler = view2.getHandler();
        if (handler != null) {
          ViewUtils2.postDelayed(400L, handler, animEndCallback);
        }
        return new ComboAnimationObjects(null, null, null, null, animEndCallback);
      }
    }
    GiftTrayAnimationType comboAnimationType = GiftTrayAnimationType.COMB;
    durationMs = getAnimationDuration(giftSendRecord, comboAnimationType);

    // Phases are defined for a 400 ms total (200 + 100 + 100) and stretched by scaleDuration: with
    // durationMs 800 they become 400, 200, 200. The alpha fade takes the 100 ms share but runs
    // inside the first phase, so the view is opaque halfway through it.
    int attackPhaseMs = scaleDuration(200, durationMs);
    int attackPhase = scaleDuration(100, durationMs);
    int scaledDuration = scaleDuration(100, durationMs);

    ObjectAnimator animateScalingUpInXDirection = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.5f, 1.0f});
    ObjectAnimator duration = animateScalingUpInXDirection.setDuration(attackPhaseMs);
    ObjectAnimator scaleYAttack = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.5f, 1.0f})
        .setDuration(attackPhaseMs);
    ObjectAnimator alphaAttack = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, 1.0f})
        .setDuration(attackPhase);
    ObjectAnimator animateScalingInXDirection = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0f, 1.2f});
    ObjectAnimator scaleIn = animateScalingInXDirection.setDuration(scaledDuration);

    ObjectAnimator duration3 = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0f, 1.2f})
        .setDuration(scaledDuration);

    ObjectAnimator duration4 = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.2f, 1.0f})
        .setDuration(scaledDuration);

    ObjectAnimator duration5 = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.2f, 1.0f})
        .setDuration(scaledDuration);

    AnimatorSet attackSet = new AnimatorSet();
    attackSet.playTogether(duration, scaleYAttack, alphaAttack);

    AnimatorSet animatorSet2 = new AnimatorSet();
    animatorSet2.playTogether(scaleIn, duration3);
    AnimatorSet animatorSet3 = new AnimatorSet();
    animatorSet3.playTogether(duration4, duration5);
    ValueAnimator waitAnimator = null;
    // The 400 ms wait animator is built only while the wait-removal option is off, and it is
    // played only on the downgraded path below.
    if (!LiveGiftTrayPerformanceOptimisationSetting.INSTANCE.getValue().waitingAnimationRemoveOptEnabled) {
      ValueAnimator waitDurationAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
      waitDurationAnim.setDuration((long) 400);
      waitAnimator = waitDurationAnim;
    }
    AnimatorSet combinedAnim = new AnimatorSet();

      // Not downgraded, the three phases play in sequence; downgraded, only the wait animator
      // plays when it exists, so the listener still sees a 400 ms run with no visual change.
      if (downgraded == 0) {
        combinedAnim.playSequentially(attackSet, animatorSet2, animatorSet3);
      } else if (waitAnimator != null) {
        combinedAnim.playSequentially(waitAnimator);
      }

    combinedAnim.addListener(new TrayAnimatorListener(comboAnimationType, trayAimListener, false));
    // On the downgraded path these animators are built and returned but are not part of
    // combinedAnim.
    return new ComboAnimationObjects(
        combinedAnim,
        ListUtils9.toList(new ObjectAnimator[]{duration, scaleYAttack}),
        alphaAttack,
        ListUtils9.toList(new ObjectAnimator[]{scaleIn, duration3, duration4, duration5}),
        null);
  }

  /**
   * Returns -1 under a right-to-left layout and 1 otherwise; callers multiply horizontal offsets
   * by it to mirror movement.
   */
  public static final int getDirectionSign() {
    return ResourceUtils4.isRtl() ? -1 : 1;
  }



  /**
   * Slides view horizontally to translation 0 over the ENTRY duration. With the wait-removal
   * option on, only the slide is returned, carrying an AAListenerS163S0300000_26 built from
   * runnable, view and listener, so the set field is null; with it off, a set plays the slide then
   * a 50 ms hold at 0, or only the hold when downgraded, and reports through a
   * TrayAnimatorListener of type ENTRY.
   */
  public static final PassageAnimationObjects buildEntryAnimation(
      View view,
      TrayAimListener trayAimListener,
      GiftSendRecord giftSendRecord,
      DataChannel dataChannel,
      Runnable runnable
  ) {

    boolean downgraded = GiftTrayAnimGate.isGiftTrayAnimDowngraded(dataChannel);
    AnimatorSet emptySet = null;

    // Downgraded with the option on: the listener's onExit is called, the view is placed at
    // translation 0 at once, runnable is posted 200 ms later if the view is attached, and no
    // animators are returned.
    if (downgraded) {
      boolean levelOptEnabled = LiveGiftTrayPerformanceOptimisationSetting.INSTANCE.getValue().waitingAnimationRemoveOptEnabled;
      if (levelOptEnabled) {
        if (trayAimListener != null) {
          trayAimListener.onExit();
        }
        ViewUtils2.setTranslationX(view, 0.0f);
        if (runnable != null) {
          Handler handler = view.getHandler();
          if (handler != null) {
            ViewUtils2.postDelayed(200L, handler, runnable);
          }
        }
        return new PassageAnimationObjects(null, null, runnable);
      }
    }


    // The start offset is the view's current X mirrored by getDirectionSign, so X 120 slides from
    // 120 to 0 in LTR and from -120 to 0 in RTL.
    float curX = view.getX();
    ObjectAnimator signAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
        new float[]{getDirectionSign() * curX, getDirectionSign() * 0.0f});

    GiftTrayAnimationType animationType = GiftTrayAnimationType.ENTRY;
    int animDurationMs = getAnimationDuration(giftSendRecord, animationType);

    ObjectAnimator duration = signAnimator.setDuration(animDurationMs);

    Animator animator;

    boolean optEnabled = LiveGiftTrayPerformanceOptimisationSetting.INSTANCE.getValue().waitingAnimationRemoveOptEnabled;
    if (optEnabled) {
      duration.addListener(new AAListenerS163S0300000_26(runnable, view, trayAimListener, 3));
      animator = duration;
    } else {
      // Holding TRANSLATION_X at 0 for 50 ms keeps the set running briefly after the slide ends.
      ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{0.0f, 0.0f})
          .setDuration(50);
      AnimatorSet combinedAnim = new AnimatorSet();
      animator = combinedAnim;
      if (downgraded) {
        combinedAnim.playSequentially(holdAnimator);
      } else {
        combinedAnim.playSequentially(duration, holdAnimator);
      }
      animator.addListener(new TrayAnimatorListener(animationType, trayAimListener, false));
    }

    // The interpolator goes on whichever animator is returned, the lone slide or the set and so
    // its children.
    animator.setInterpolator(new AccelerateDecelerateInterpolator());

    return new PassageAnimationObjects(animator instanceof AnimatorSet ? (AnimatorSet) animator : emptySet, duration, runnable);
  }

  /**
   * Fades view out over the EXIT duration and reports through a TrayAnimatorListener of type EXIT,
   * passing z to it. Downgraded with the option on, the view is made transparent at once, the
   * listener's onShow is called and null is returned, so callers must handle a null result.
   */
  public static final PassageAnimationObjects buildExitAnimation(
      View view,
      TrayAimListener trayAimListener,
      GiftSendRecord giftSendRecord,
      DataChannel dataChannel,
      boolean z) {

    boolean downgraded = GiftTrayAnimGate.isGiftTrayAnimDowngraded(dataChannel);

    if (downgraded) {
      boolean levelOptEnabled = LiveGiftTrayPerformanceOptimisationSetting.INSTANCE.getValue().waitingAnimationRemoveOptEnabled;
      if (levelOptEnabled) {
        ViewUtils2.setAlpha(view, 0.0f);
        if (trayAimListener != null) {
          trayAimListener.onShow();
        }
        return null;
      }

    }
    // getAnimationDuration gives 400 ms for EXIT when GiftStayConfigs is disabled.
    ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(
        view,
        View.ALPHA,
        new float[]{1.0f, 0.0f}).setDuration(getAnimationDuration(
            giftSendRecord, GiftTrayAnimationType.EXIT));
    GiftTrayAnimationType animationType = GiftTrayAnimationType.EXIT;


    Animator animationSet;
    boolean optEnabled = LiveGiftTrayPerformanceOptimisationSetting.INSTANCE.getValue().waitingAnimationRemoveOptEnabled;

    // Option on: the fade animator itself is the animation and the holder's set field is null.
    // Option off: a new AnimatorSet is used.
    if (optEnabled) {
      animationSet = fadeOutAnimator;
    } else {
      animationSet = new AnimatorSet();
    }

    // Downgraded, the view is made transparent at once, no fade is added to a set and no
    // interpolator is set.
    if (downgraded) {
      ViewUtils2.setAlpha(view, 0.0f);
    } else {
      if (animationSet instanceof AnimatorSet) {
        ((AnimatorSet) animationSet).playTogether(fadeOutAnimator);
      }
      animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    // The listener is attached on every path that reaches here, including the downgraded one.
    animationSet.addListener(new TrayAnimatorListener(animationType, trayAimListener, z));

    return new PassageAnimationObjects(
      animationSet instanceof AnimatorSet ? (AnimatorSet) animationSet : null, fadeOutAnimator, null);
  }

  /**
   * Slides view out by its measured width over 200 ms, then runs a zero-length animator delayed
   * 200 ms; function0 is attached to the slide and function02 to the trailing animator, each
   * through an AAListenerS320S0100000_26.
   */
  public static final AnimatorSet buildSlideOutAnimation(
      View view,
      Function0 function0,
      Function0 function02) {

    float curX = view.getX();
    // Target is current X minus width times the sign: X 0 and width 300 give -300 in LTR and 300
    // in RTL, both used as TRANSLATION_X values.
    float targetX = view.getX() - view.getMeasuredWidth() * getDirectionSign();
    ObjectAnimator slideOutAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{curX, targetX}).setDuration(200);
    slideOutAnim.addListener(new AAListenerS320S0100000_26(function0, 10));

    // Zero duration with a 200 ms delay makes a second callback point 200 ms after the slide ends,
    // 400 ms into the set.
    ValueAnimator valueAnim = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(0);
    valueAnim.setStartDelay(200);
    valueAnim.addListener(new AAListenerS320S0100000_26(function02, 11));

    AnimatorSet combinedAnim = new AnimatorSet();
    combinedAnim.playSequentially(slideOutAnim, valueAnim);
    combinedAnim.setInterpolator(new AccelerateDecelerateInterpolator());

    return combinedAnim;
  }

  /**
   * On API 28 and above, View.resetPivot returns the pivot to its default centre; older versions
   * set half the current size, so 200 by 80 gives 100, 40, and a view not yet laid out gets 0, 0.
   */
  public static final void resetPivotToCenter(View view) {
     if (Build.VERSION.SDK_INT >= 28) {
       view.resetPivot();
       return;
     }

    float centerX = (float) (((double) view.getWidth()) * 1.0d / 2.0d);
    float centerY = (float) (((double) view.getHeight()) * 1.0d / 2.0d);
    view.setPivotX(centerX);
    view.setPivotY(centerY);
  }

  // Scales a duration given for a 400 ms total to the actual total; keeps the base when the result is not positive
  public static final int scaleDuration(int baseDuration, int longestAnimation) {
    // Base 200 with total 600 gives 200 / 400 × 600 = 300; base 100 with total 250 gives 62 after
    // truncation; with total 0 the result is 0, so base 100 is returned.
    int defaultDuration = (int) (((baseDuration * 1.0d) / (400 * 1.0d)) * longestAnimation);
    if (defaultDuration > 0) {
        return defaultDuration;
    } else {
      return baseDuration;
    }
  }
}
