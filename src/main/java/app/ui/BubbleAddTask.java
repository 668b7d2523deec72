/*
 * Spawns one bubble on a PeriscopeLayout per run, then posts itself again on the layout's handler
 * after intervalMs, so bubbles keep coming until the handler's callbacks are removed. Each bubble
 * reuses a recycled ImageView or creates one, and it takes the two drawables in turn. A
 * ValueAnimator moves it, with an evaluator built from the layout's start and control points and
 * with endPoint and a random offset point as its values. A BubbleAnimatorUpdater applies each
 * frame and is stored in a view tag so that recycling can detach it.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.lite.R;

public final class BubbleAddTask implements Runnable {

  public final PeriscopeLayout layout;

  public BubbleAddTask(PeriscopeLayout periscopeLayout) {
    this.layout = periscopeLayout;
  }

  public final void addBubble() {
    spawn:
    {
      ImageView bubbleView;
      // A new view is created only when the recycle queue is empty and layout params exist.
      // Otherwise a queued view is polled; if none comes back, no bubble spawns this round, but
      // the next run is still scheduled.
      if (this.layout.recycledViews.isEmpty() && this.layout.bubbleLayoutParams != null) {
        Context context = this.layout.getContext();
        bubbleView = new ImageView(context);
        ViewUtils5.setLayoutParams(bubbleView, this.layout.bubbleLayoutParams);
        this.layout.addView(bubbleView);
      } else {
        bubbleView = this.layout.recycledViews.poll();
        if (bubbleView == null) {
          break spawn;
        }
      }

      Drawable[] bubbleDrawably = this.layout.bubbleDrawables;

      if (bubbleDrawably != null) {
        // The post-increment masked with 1 gives the indices 0, 1, 0, 1 and so on, and it stays a
        // valid index even after drawableIndex overflows to a negative value.
        Drawable bodyDrawable = bubbleDrawably[this.layout.drawableIndex++ & 1];
        bubbleView.setImageDrawable(bodyDrawable);
      }

      // calculate the start point, control point, end point
      if (layout.startX == -1) {
        // This runs only while startX holds the -1 sentinel, which onMeasure sets, so the points
        // are rebuilt on the first bubble after each measure.
        layout.startX = layout.initialX;
        layout.lastX = layout.sideMargin;
        float controlX = layout.lastX;
        if (layout.isRtl) {
          // RTL mirrors the start from the right edge. With width 1000, initialX 48 and sideMargin
          // 20, startX becomes 1000 - 48 - 20 = 932.
          layout.startX = layout.measuredWidth - layout.startX - layout.sideMargin;
          controlX = layout.measuredWidth - layout.lastX - layout.sideMargin;
        }

        layout.startPoint = new PointF(layout.startX, this.layout.measuredHeight
            - layout.bubbleHeight - layout.bubbleBottomMargin);
        layout.controlPoint = new PointF(controlX, layout.topOffset);
        // In LTR the end sits at the right edge minus one bubble width; in RTL it is bubbleWidth -
        // lastX.
        float endPointX = layout.isRtl ? layout.bubbleWidth - layout.lastX :
            layout.measuredWidth - layout.bubbleWidth;
        layout.endPoint = new PointF(endPointX, this.layout.measuredHeight
            - layout.bubbleHeight - layout.bubbleEndMargin);
      }

      // nextInt(30) gives 0 to 29, so the offset is 12 to 41 dp from the left. In RTL that
      // distance is also subtracted from width minus lastX.
      float offset = (this.layout.isRtl) ? (this.layout.measuredWidth - this.layout.lastX -
          ScreenUtils10.dp(12 + this.layout.random.nextInt(30), this.layout.getContext())) :
          ScreenUtils10.dp(12 + this.layout.random.nextInt(30), this.layout.getContext());
      PointF offsetPoint = new PointF(offset, 0f);
      ValueAnimator animator = ValueAnimator.ofObject(new PointFEvaluator(this.layout.startPoint,
          this.layout.controlPoint), this.layout.endPoint, offsetPoint);
      BubbleAnimatorUpdater updater = new BubbleAnimatorUpdater(this.layout, bubbleView);
      animator.addUpdateListener(updater);
      animator.setTarget(bubbleView);
      // The updater gets its own tag id so that recycleBubble can clear its view reference. The
      // plain tag holds the animator, and a non-null plain tag is what both the updater and
      // recycleBubble treat as "still active".
      bubbleView.setTag(R.id.wd5, updater);
      animator.setDuration(this.layout.animationDuration);
      bubbleView.setTag(animator);
      // Uses the same key under which PeriscopeLayout.initViews registers a BezierDegradeStrategy.
      DegradeRegistry.attach("musicBezierDegrade", animator, bubbleView);
    }
    // schedule the next bubble
    BPEAHandler handler = this.layout.handler;
    // Rescheduling happens on every pass through here, even when no view was available to spawn.
    if (handler != null) {
      ViewUtils5.postDelayed(this.layout.intervalMs, handler, this);
    }
  }

  @Override
  public final void run() {
    TraceLogger.begin("PeriscopeLayout@6faa.<field>$2");
    try {
      // If addBubble throws before its postDelayed step, no next run is queued. Ignorable
      // throwables are then swallowed and all others are rethrown.
      addBubble();
    } catch (Throwable e) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e;
      }
    }
    TraceLogger.end("PeriscopeLayout@6faa.<field>$2");
  }
}
