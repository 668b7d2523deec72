/*
 * Plays a Lottie countdown inside a container and reports its lifecycle. start inflates a fresh
 * animation view, picks the 3 or 10 asset, plays from the given frame and installs a touch
 * listener on the container, with this object as the view's animator listener. Animation start
 * forwards the type to the releaser; end and cancel clear isRunning, notify the callback and call
 * release when autoRelease is set. centerCountDownView shifts the view vertically and reposts
 * itself while the view has no height.
 */
package app.ui;

import runnables.CountDownPostRunnable;

import android.animation.Animator;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

public final class CountDownView4 implements PlayerHandle, Animator.AnimatorListener {
   /**
    * Set by start; decides whether onAnimationEnd removes the view from the container or only
    * hides it.
    */
   public boolean hasPendingRemoval;

   /**
    * Created anew on each start and nulled only after a removal at end, so cancel and
    * onAnimationEnd check it for null.
    */
   public LottieAnimationView lottieView;

   /**
    * Stored by start and passed to releaser.onStart when the animator begins; 3 selects the short
    * asset, any other value the 10 asset.
    */
   public int countDownType;

   /**
    * True from start until the animation ends or is cancelled; this is what isPlaying reports.
    */
   public boolean isRunning;

   /**
    * When true, both end and cancel call releaser.release after the callback; it defaults to true
    * and is public.
    */
   public boolean autoRelease = true;

   public final FrameLayout container;

   public final CountDownCallback3 countDownCallback;

   public final CountDownReleaser releaser;

    @Override
   public  boolean isPlaying() {
      return this.isRunning;
   }

    @Override
   public  void cancel() {
      LottieAnimationView view = this.lottieView;
      // Only when a view exists and is still animating is it hidden (8 is View.GONE), the touch
      // listener dropped and the animation cancelled; otherwise nothing happens.
      if (view != null && this.container != null && view.isAnimating()) {
         ViewUtils5.setVisibility(8, this.lottieView);
         this.container.setOnTouchListener(null);
         this.lottieView.cancelAnimation();
      }

   }

   public CountDownView4(FrameLayout container, CountDownCallback3 countDownCallback, CountDownReleaser releaser) {
      this.container = container;
      this.countDownCallback = countDownCallback;
      this.releaser = releaser;
   }

    @Override
   public  void start(int countDownType, int animFrame, boolean hasPendingRemoval) {
      this.hasPendingRemoval = hasPendingRemoval;
      this.countDownType = countDownType;
      // Running is marked and the callback notified before the view exists, so the callback
      // already sees isPlaying true.
      this.isRunning = true;
      this.countDownCallback.onCountDownStart();
      LayoutInflater inflater = ViewUtils5.from(this.container.getContext());
      // Every call inflates a new view without attaching it to the root, then adds it to the
      // container explicitly.
      this.lottieView = (LottieAnimationView)ViewUtils5.inflate(inflater, R.layout.fv7, this.container, false);
      this.container.addView(this.lottieView);
      this.lottieView.setIgnoreDisabledSystemAnimations(true);
      // Clearing listeners first leaves this object as the view's only animator listener, so each
      // lifecycle event is handled once.
      this.lottieView.removeAllAnimatorListeners();
      this.lottieView.addAnimatorListener(this);
      String animationName;
      // Type 3 uses the 3 asset; any other value, such as 10 or 0, falls back to the 10 asset.
      if (countDownType == 3) {
         animationName = "countdown_3_lottie.json";
      } else {
         animationName = "countdown_10_lottie.json";
      }

      this.lottieView.setAnimation(animationName);
      // Frames before animFrame are skipped when playback starts.
      this.lottieView.setMinFrame(animFrame);
      this.lottieView.playAnimation();
      ViewUtils5.setVisibility(0, this.lottieView);
      this.container.setOnTouchListener(new TouchConsumer5());
      // With the toggle on, posts to the view the same CountDownPostRunnable that
      // centerCountDownView reposts while the view has no height.
      if (LazyToggleHolder.isEnabled()) {
         HandlerHook.viewPost(lottieView, new CountDownPostRunnable(this, 23));
      }
      // Reads the three global animation scale settings, each defaulting to 1.0 when unset, only
      // to log them.
      ContentResolver contentResolver = this.container.getContext().getContentResolver();
      if (contentResolver != null) {
         float animatorScale = Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0F);
         float transitionScale = Settings.Global.getFloat(contentResolver, "transition_animation_scale", 1.0F);
         float windowScale = Settings.Global.getFloat(contentResolver, "window_animation_scale", 1.0F);
         StringBuilder durationMessage = StringBuilderUtils.newBuilder().append("anim_duration_scale =").append(animatorScale);
         ToolsLog.log(ToolsLogTag.DEFAULT, StringBuilderUtils.build(durationMessage));
         StringBuilder transitionMessage = StringBuilderUtils.newBuilder().append("transition_anim_scale =").append(transitionScale);
         ToolsLog.log(ToolsLogTag.DEFAULT, StringBuilderUtils.build(transitionMessage));
         StringBuilder windowMessage = StringBuilderUtils.newBuilder().append("window_anim_scale =").append(windowScale);
         ToolsLog.log(ToolsLogTag.DEFAULT, StringBuilderUtils.build(windowMessage));
      }

   }

   // Moves the countdown view to the vertical center of the screen, retrying once it has been laid out.
   public static  void centerCountDownView(CountDownView4 countDownView) {
      TraceLogger.begin("CountDownViewImpl@d22.centerCountDownView$1L");
      // A height of 0 means the view has not been laid out yet, so the same runnable is reposted
      // to the view and the check runs again later.
      if (countDownView.lottieView.getHeight() <= 0) {
         HandlerHook.viewPost(countDownView.lottieView, new CountDownPostRunnable(countDownView, 23));
      } else {
         int screenHeight = ScreenUtils.getScreenHeight(countDownView.lottieView.getContext());
         int[] location = new int[2];
         countDownView.lottieView.getLocationOnScreen(location);
         // Example: screen height 2000, view height 400 and view top on screen at 300 give (2000 -
         // 400) / 2 - 300 = 500.
         float offsetY = (screenHeight - countDownView.lottieView.getHeight()) / 2.0F - location[1];
         ViewUtils5.setViewY(countDownView.lottieView, offsetY);
      }

      TraceLogger.end("CountDownViewImpl@d22.centerCountDownView$1L");
   }

    @Override
   public  void onAnimationRepeat(Animator  animator) {
   }

    @Override
   public  void onAnimationCancel(Animator  animator) {
      // On cancel the view stays in the container; only the end path may remove it.
      this.isRunning = false;
      ToolsLog.log(ToolsLogTag.DEFAULT, "record cound down onAnimationCancel() called");
      this.countDownCallback.onCountDownCancel();
      if (this.autoRelease) {
         this.releaser.release();
      }

   }

    @Override
   public  void onAnimationStart(Animator  animator) {
      this.releaser.onStart(this.countDownType);
   }

    @Override
   public  void onAnimationEnd(Animator  animator) {
      ToolsLog.log(ToolsLogTag.DEFAULT, "record cound down onAnimationEnd() called");
      this.isRunning = false;
      // With pending removal the view is detached and its reference nulled, so a later cancel does
      // nothing; otherwise it stays attached but hidden.
      if (this.hasPendingRemoval) {
         ViewUtils5.removeView(this.lottieView, this.container);
         this.container.setOnTouchListener(null);
         this.lottieView = null;
      } else {
         LottieAnimationView view = this.lottieView;
         if (view != null && this.container != null) {
            ViewUtils5.setVisibility(8, this.lottieView);
            this.container.setOnTouchListener(null);
         }
      }

      // The callback runs after view cleanup and before release.
      this.countDownCallback.onCountDownEnd();
      if (this.autoRelease) {
         this.releaser.release();
      }

   }
}
