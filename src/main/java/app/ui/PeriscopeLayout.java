/*
 * FrameLayout that hosts the floating bubble ImageViews, which BubbleAddTask spawns and
 * BubbleAnimatorUpdater animates. It holds the state they share: measured size and direction,
 * bubble size taken from the first drawable, dp margins, the three path points, the drawable
 * alternation index, a queue of finished views for reuse, and a main-looper handler. onMeasure
 * resets startX so the next spawn rebuilds the points. recycleBubble returns a view to the queue
 * and resets it. Detaching from the window removes pending handler work, which stops the reposting
 * spawn task.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Random;

public class PeriscopeLayout extends FrameLayout {
  /**
   * One shared Random supplies both the spawn offsets and each updater's tilt directions.
   */
  public final Random random = new Random();
  public float sideMargin;

  /**
   * Copied in onMeasure; both are 0 until the first measure.
   */
  public int measuredHeight;
  public int measuredWidth;

  /**
   * Intrinsic size of the first drawable. If that drawable is null, both stay 0 and
   * bubbleLayoutParams stays null, so BubbleAddTask can then only reuse queued views.
   */
  public int bubbleWidth;
  public int bubbleHeight;


  /**
   * Main-thread handler that BubbleAddTask posts itself on.
   */
  public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
  public final BubbleAddTask addBubbleTask = new BubbleAddTask(this);
  public Queue<ImageView> recycledViews;
  public FrameLayout.LayoutParams bubbleLayoutParams;

  /**
   * Both start at 0 in this class: intervalMs is the repost delay and animationDuration is the
   * length of each bubble's animation.
   */
  public int intervalMs;
  public int animationDuration;
  public Drawable[] bubbleDrawables;
  /**
   * Increments once per spawned bubble; only its lowest bit picks the drawable.
   */
  public int drawableIndex = 0;

  /**
   * -1 is the sentinel meaning the path points need computing; onMeasure sets it again on every
   * measure.
   */
  public float startX = -1;
  public float initialX;
  /**
   * Set to sideMargin when the points are computed, and also used for the RTL control, end and
   * offset positions.
   */
  public float lastX = -1;
  public float bubbleBottomMargin;  // margin to bottom
  public float bubbleEndMargin;  // bottom margin of the end point
  public float topOffset;
  public PointF startPoint;
  public PointF controlPoint;
  public PointF endPoint;
  public boolean isRtl;

  public PeriscopeLayout(Context context) {
    super(context);
    this.initViews();
  }

  public PeriscopeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.initViews();
  }

  public final void initViews() {
    // It must be a LinkedList, because recycleBubble casts the queue to LinkedList before adding
    // to it.
    this.recycledViews = new LinkedList<>();
    this.bubbleDrawables = new Drawable[2];
    Drawable bubbleDrawable1 = this.getResources().getDrawable(R.drawable.cj2);
    Drawable bubbleDrawable2 = this.getResources().getDrawable(R.drawable.cj3);
    this.bubbleDrawables[0] = bubbleDrawable1;
    this.bubbleDrawables[1] = bubbleDrawable2;
    // Only the first drawable sets the bubble size; both drawables are assumed to share it.
    if (bubbleDrawable1 != null) {
      this.bubbleHeight = bubbleDrawable1.getIntrinsicHeight();
      this.bubbleWidth = bubbleDrawable1.getIntrinsicWidth();
      this.bubbleLayoutParams = new FrameLayout.LayoutParams(this.bubbleWidth, this.bubbleHeight);
    }

    topOffset = ScreenUtils10.dp(51f, getContext());
    initialX = ScreenUtils10.dp(48f, getContext());
    sideMargin = ScreenUtils10.dp(20f, getContext());
    bubbleBottomMargin = ScreenUtils10.dp(8f, getContext());
    bubbleEndMargin = ScreenUtils10.dp(2f, getContext());
    // Registration happens only if the key is absent, so the strategy from the first layout
    // instance stays in the shared registry for all later ones.
    BezierDegradeStrategy degradeStrategy = new BezierDegradeStrategy();
    Map<String, DegradeStrategy> strategies = DegradeRegistry.strategies;
    if (!strategies.containsKey("musicBezierDegrade")) {
      strategies.put("musicBezierDegrade", degradeStrategy);
    }
  }

  public final void recycleBubble(View bubbleView) {
    // A null tag means the view was already recycled; returning here keeps a view from being
    // queued twice.
    if (bubbleView.getTag() == null)  return;
    ((LinkedList) recycledViews).add(bubbleView);
    // The plain tag holds the animator. Clearing its target, cancelling it and removing its
    // listeners stops further frames from reaching the view.
    ValueAnimator animator = (ValueAnimator) bubbleView.getTag();
    if (animator != null) {
      animator.setTarget(null);
      animator.cancel();
      animator.removeAllUpdateListeners();
    }

    if (bubbleView.getTag(R.id.wd5) instanceof BubbleAnimatorUpdater) {
      BubbleAnimatorUpdater updater =
          (BubbleAnimatorUpdater) bubbleView.getTag(R.id.wd5);
      if (updater != null) {
        // Nulling the updater's view makes any frame still in flight return early in
        // onAnimationUpdate.
        updater.bubbleView = null;
      }


    }
    // Resets the view to the animation's starting look, hidden, at 0.3 scale and upright, so a
    // reused view does not flash in its old state.
    ViewUtils5.setAlpha(bubbleView, 0);
    ViewUtils5.setScaleX(bubbleView, 0.3f);
    ViewUtils5.setScaleY(bubbleView, 0.3f);
    ViewUtils5.setRotation(bubbleView, 0);
    // Clearing the tag marks the view as recycled for this method's guard and for the updater's
    // check.
    bubbleView.setTag(null);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Removes every pending callback, including the queued BubbleAddTask, which ends the spawn
    // loop.
    this.handler.removeCallbacksAndMessages(null);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    this.measuredWidth = this.getMeasuredWidth();
    this.measuredHeight = this.getMeasuredHeight();
    // Direction is captured alongside the size, and startX is reset so the next spawn rebuilds its
    // points for the new size and direction.
    this.isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    startX = -1;
  }
}
