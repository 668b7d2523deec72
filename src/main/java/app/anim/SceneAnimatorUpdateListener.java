/*
 * Drives many scene and sticker animations through one ValueAnimator listener: a kind code from 0
 * to 16 picks a branch, and the untyped target is cast for that branch on every frame. Most
 * branches copy the animated value into a single property such as alpha, rotation, scale, scroll
 * position, translation or height. Kind 10 works from the animated fraction instead of the value.
 * Kind 13 ignores the animator's value altogether and advances its own clock from elapsed real
 * time, cancelling its animator when it reaches the end of its range.
 */
package app.anim;

import app.ui.AddYoursSuggestionView;
import app.ui.AnimationState7;
import app.ui.AnimationTicker;
import app.ui.ArticleStickerLayout;
import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import app.ui.EditRootScene;
import app.ui.RevealStoryGuideFragment;
import app.ui.ScaleAnimController;
import app.ui.ToastPopup;
import app.ui.ViewAttachTracker;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene;

import kotlin.Pair;

public class SceneAnimatorUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  /**
   * Untyped and mutable; each branch casts it to the type that kind expects, so a wrong pairing
   * fails only when a frame arrives.
   */
  public Object target;
  public final int kind;

  public SceneAnimatorUpdateListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator anim) {
    switch (this.kind) {
      case 0: {
        ViewUtils5.setAlpha((View)this.target, (Float)anim.getAnimatedValue());
        break;
      }
      case 1: {
        ViewUtils5.setAnimatedAlpha(((VEVideoPublishPreviewScene)this.target).coverImage, (Float)anim.getAnimatedValue());
        break;
      }
      case 2: {
        View v = ((RevealStoryGuideFragment)this.target).guideButton;
        if (v != null) {
          float value = (Float)anim.getAnimatedValue();
          ViewAttachTracker.track(v);
          v.setRotation(value);
        }
        break;
      }
      case 3: {
        ((ScaleAnimController)this.target).offset = (Float)anim.getAnimatedValue();
        break;
      }
      case 4: {
        EditRootScene editRootScene = (EditRootScene)this.target;
        if (editRootScene != null) {
          editRootScene.updateAnimatedValue((Integer)anim.getAnimatedValue());
        }
        break;
      }
      case 5: {
        EditRootScene editRootScene = (EditRootScene)this.target;
        if (editRootScene != null) {
          editRootScene.updateAnimatedValue((Integer)anim.getAnimatedValue());
        }
        break;
      }
      case 6: {
        int scrollY = (Integer)anim.getAnimatedValue();
        ((View)this.target).scrollTo(0, scrollY);
        break;
      }
      case 7: {
        ViewUtils5.setAlpha(((AnimationState7)this.target).targetView, (Float)anim.getAnimatedValue());
        break;
      }
      case 8: {
        int scrollY = (Integer)anim.getAnimatedValue();
        ((View)this.target).scrollTo(0, scrollY);
        break;
      }
      case 9: {
        ViewUtils5.setScaleX((Float)anim.getAnimatedValue(), (TextView)this.target);
        ViewUtils5.setScaleY((Float)anim.getAnimatedValue(), (TextView)this.target);
        break;
      }
      case 10: {
        // the container grows during the first three quarters and fades in during the last three quarters
        if (anim.getAnimatedFraction() <= 0.75f) {
          View suggestion = ((AddYoursSuggestionView)this.target).suggestionContainer;
          if (suggestion != null) {
            ViewGroup.LayoutParams lp = suggestion.getLayoutParams();
            if (lp != null) {
              // The int cast truncates the result. If 28 dp converts to 84 px, fraction 0.375
              // gives 42 px and 0.75 reaches the full 84 px; after that the height keeps its last
              // value.
              lp.height = (int)(anim.getAnimatedFraction() * DimensionUtils2.toPx(DpConverter2.toDp(28)) * 4 / 3);
            }
          }
        }
        if (anim.getAnimatedFraction() > 0.25f) {
          View suggestion = ((AddYoursSuggestionView)this.target).suggestionContainer;
          if (suggestion != null) {
            // Fraction 0.625 gives alpha 0.5 and fraction 1 gives 1. On every frame past the
            // quarter mark, the list is passed 0, which is the value of View.VISIBLE.
            ViewUtils5.setAlpha(suggestion, (anim.getAnimatedFraction() - 0.25f) * 4 / 3);
          }
          View list = ((AddYoursSuggestionView)this.target).suggestionList;
          if (list != null) {
            ViewUtils5.setVisibility((RecyclerView)list, 0);
          }
        }
        View container = ((AddYoursSuggestionView)this.target).suggestionContainer;
        if (container != null) {
          // Runs on every frame so that the height written into the params above takes effect.
          container.requestLayout();
        }
        break;
      }
      case 11: {
        int scrollY = (Integer)anim.getAnimatedValue();
        ((View)this.target).scrollTo(0, scrollY);
        break;
      }
      case 12: {
        Object h = anim.getAnimatedValue();
        if (h instanceof Integer && (Integer)h != null) {
          View preview = ((ArticleStickerLayout)this.target).previewContainer;
          ViewGroup.LayoutParams lp = preview.getLayoutParams();
          // Skips setLayoutParams when the height already matches, which avoids a layout pass on
          // frames that change nothing.
          if (lp.height != (int)(Integer)h) {
            lp.height = (int)(Integer)h;
            ViewUtils5.setLayoutParams(preview, lp);
          }
        }
        break;
      }
      case 13: {
        AnimationTicker ticker = (AnimationTicker)this.target;
        long now = SystemClock.elapsedRealtime();
        // Measured from lastUpdateTime, which therefore needs a real timestamp before the first
        // frame; at 0, the first step would span the device's whole elapsed time.
        long passed = now - ticker.lastUpdateTime;
        ticker.lastUpdateTime = now;
        long newTime = ticker.lastFrameTime + ticker.clock.scaleElapsed(passed);
        // Ahead of pausedPosition, a step is accepted only if it lands less than intervalMs past
        // it; otherwise the time holds. Behind pausedPosition, a gap larger than intervalMs snaps
        // straight to it. For example, with lastFrameTime 1000, a scaled step of 16, intervalMs
        // 100 and pausedPosition 1500, the gap of 484 snaps to 1500.
        if (newTime > ticker.pausedPosition) {
          if (newTime - ticker.pausedPosition < ticker.intervalMs) {
            ticker.lastFrameTime = newTime;
          }
        } else if (ticker.pausedPosition - newTime > ticker.intervalMs) {
          ticker.lastFrameTime = ticker.pausedPosition;
        } else {
          ticker.lastFrameTime = newTime;
        }
        // Clamps to the range's end and cancels the ticker's own animator there, so the final tick
        // reports exactly that end time.
        if (ticker.range != null && ticker.lastFrameTime >= (Long)((Pair)ticker.range).getSecond()) {
          ticker.lastFrameTime = (Long)((Pair)ticker.range).getSecond();
          ticker.animator.cancel();
        }
        // onTick sees the new time before the clock's position is updated to it.
        ticker.onTick.invoke(ticker.lastFrameTime);
        ticker.clock.updatePosition(ticker.lastFrameTime);
        break;
      }
      case 14: {
        Object v = anim.getAnimatedValue();
        // A value that is not a PointF resets both translations to 0 instead of throwing.
        PointF pos = (PointF)(v instanceof PointF ? v : null);
        ViewUtils5.setTranslationX((TuxTextView)this.target, pos != null ? pos.x : 0.0f);
        ViewUtils5.setTranslationY((TuxTextView)this.target, pos != null ? pos.y : 0.0f);
        break;
      }
      case 15: {
        Object v = anim.getAnimatedValue();
        PointF pos = (PointF)(v instanceof PointF ? v : null);
        ViewUtils5.setTranslationX((TuxTextView)this.target, pos != null ? pos.x : 0.0f);
        ViewUtils5.setTranslationY((TuxTextView)this.target, pos != null ? pos.y : 0.0f);
        break;
      }
      case 16: {
        float value = (Float)anim.getAnimatedValue();
        // The frame is skipped when the container resolves to null.
        LinearLayout container = (LinearLayout)((ToastPopup)this.target).containerView.getValue();
        if (container != null) {
          ViewUtils5.setContainerAlpha(container, value);
        }
        break;
      }
    }
  }
}
