/*
 * Shows queued text messages one at a time, animating each change with a fade and a vertical
 * slide. enqueue filters incoming messages, appends them and calls showNext. For the first
 * message, showNext fades the primary view in. After that, it animates the current text out while
 * an overlay copy carrying the new text slides in. The listeners on those motions clear animating
 * and call scheduleAdvance, which launches ScheduleRotatedAdvanceSuspendLambda in the view's
 * lifecycle scope. The animating and frozen flags gate every step: freeze pins a final message,
 * and reset returns the view to its hidden, empty starting state.
 */
package app.ui;

import Y.CarouselRunnable;
import Y.ReleaseMotionsRunnable;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import kotlin.text.a0;

import kotlinx.coroutines.JobSupport;

public final class MessageCarouselView extends FrameLayout {
  /**
   * Duration in milliseconds of every entrance and switch motion, passed to each BezierParam.
   */
  private final long translateMs;
  /**
   * Slide distance in pixels, derived from 12dp. New text starts this far below its rest position,
   * and outgoing text moves this far up.
   */
  public final float slideDistance;
  public final LinkedList<String> queue;
  /**
   * Holds every message queued since the last reset or overflow. Polling never removes from it, so
   * enqueue still rejects a message that has already been shown, and freeze leaves it intact.
   */
  public final Set<String> queuedSet;
  public final BPEAHandler handler;
  public TuxTextView primaryView;
  public TuxTextView overlayView;
  /**
   * Pending advance coroutine. Every path that replaces or stops rotation first passes the old job
   * to LIZ(null) and then nulls the field.
   */
  public CoroutineJob advanceJob;
  public boolean frozen;
  /**
   * Set from the start of an entrance or switch until that motion's listener runs. showNext starts
   * nothing while it is true.
   */
  public boolean animating;
  /**
   * Text currently shown, or null before the first message. A null value makes showNext use the
   * entrance animation instead of a switch.
   */
  public String currentMessage;
  /**
   * The outAnimator and inAnimator fields hold the running switch's controllers, so
   * cancelTransitions can detach them and post their release.
   */
  public MotionController outAnimator;
  public MotionController inAnimator;

  public MessageCarouselView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    this.translateMs = 500L;
    this.slideDistance = DimensionUtils2.toPixels(DpConverter2.dpToPx(12));
    queue = new LinkedList();
    queuedSet = new LinkedHashSet();
    handler = new BPEAHandler(Looper.getMainLooper());
    setClipChildren(false);
    setClipToPadding(false);
    TuxTextView view = new TuxTextView(getContext(), null, 6, 0);
    ViewUtils5.applyLayoutParams(
        view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    view.setMaxLines(4);
    view.setEllipsize(TextUtils.TruncateAt.END);
    ViewUtils5.setViewAlpha(view, 0.7f);
    // -1 is 0xFFFFFFFF, opaque white.
    view.setTextColor(-1);
    primaryView = view;
    this.addView(view);
  }

  public final void enqueue(List<String> messages) {
    // A frozen carousel ignores new messages until reset.
    if (frozen) return;
    ArrayList filtered = new ArrayList();
    for (Object element : messages) {
      String msg = (String) element;
      // Skip blank messages and ones already queued or shown
      if (!a0.LJJJ(msg)
          && !queuedSet.contains(msg)
          && !queue.contains(msg)) {
        filtered.add(element);
      }
    }
    if (filtered.isEmpty()) return;
    // The logged queue size is taken before any overflow clear.
    ToolsLog.info(
        LogTag3.DEFAULT,
        "AutoPick-MsgCarousel",
        StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder()
                .append("Enqueue ")
                .append(filtered.size())
                .append(" new messages, queue size=")
                .append(queue.size())));
    // On overflow, everything still waiting is dropped and only this batch is kept. With 7 queued
    // and 4 new, 11 exceeds 10, so the queue becomes just the 4 new messages.
    if (queue.size() + filtered.size() > 10) {
      queue.clear();
      queuedSet.clear();
      ToolsLog.info(
          LogTag3.DEFAULT, "AutoPick-MsgCarousel", "Queue overflow, cleared and showing latest");
    }
    queue.addAll(filtered);
    queuedSet.addAll(filtered);
    // Display starts at once if nothing is animating. Otherwise the messages wait until the
    // running motion's listener calls scheduleAdvance.
    showNext();
  }

  /**
   * Stops rotation until reset, because frozen blocks enqueue, showNext and scheduleAdvance. Any
   * running switch is torn down with cancelTransitions(true). The final message replaces the text
   * only if it is non-null and a0.LJJJ returns false for it; otherwise the primary view keeps its
   * current text.
   */
  public final void freeze(String finalMessage) {
    frozen = true;
    animating = false;
    JobSupport job = advanceJob;
    if (job != null) job.LIZ(null);
    advanceJob = null;
    queue.clear();
    setMinimumHeight(0);
    requestLayout();
    cancelTransitions(true);
    if (finalMessage != null && !a0.LJJJ(finalMessage)) {
      TextView prim = primaryView;
      if (prim != null) prim.setText(finalMessage);
      TuxTextView prim2 = primaryView;
      if (prim2 != null) ViewUtils5.setViewAlpha(prim2, 0.7f);
      TuxTextView prim3 = primaryView;
      if (prim3 != null) ViewUtils5.setTranslationY(prim3, 0.0f);
      ViewUtils5.setVisibility(this, 0);
      ToolsLog.info(
          LogTag3.DEFAULT,
          "AutoPick-MsgCarousel",
          StringBuilderUtils.toText(
              StringBuilderUtils.newBuilder()
                  .append("Frozen with final message: ")
                  .append(finalMessage)));
    }
  }

  /**
   * Returns to the constructed state. Clearing currentMessage makes the next showNext use the
   * entrance animation, and 8 (View.GONE) hides the carousel until a message arrives.
   */
  public final void reset() {
    frozen = false;
    animating = false;
    currentMessage = null;
    queue.clear();
    queuedSet.clear();
    setMinimumHeight(0);
    requestLayout();
    JobSupport job = advanceJob;
    if (job != null) job.LIZ(null);
    advanceJob = null;
    cancelTransitions(true);
    TextView prim = primaryView;
    if (prim != null) prim.setText("");
    TuxTextView prim2 = primaryView;
    if (prim2 != null) ViewUtils5.setViewAlpha(prim2, 0.7f);
    TuxTextView prim3 = primaryView;
    if (prim3 != null) ViewUtils5.setTranslationY(prim3, 0.0f);
    ViewUtils5.setVisibility(this, 8);
    ToolsLog.info(LogTag3.DEFAULT, "AutoPick-MsgCarousel", "Reset");
  }

  public final void showNext() {
    if (animating || frozen) return;
    // The message is removed from the queue before the branch, on both the entrance and the switch
    // path.
    String msg = queue.poll();
    if (msg == null) return;
    // For the first message there is no old text, so the primary view itself fades from 0 to 0.7
    // and rises by slideDistance. Making the carousel visible here undoes the GONE set by reset.
    if (currentMessage == null) {
      currentMessage = msg;
      TuxTextView prim = primaryView;
      if (prim == null) return;
      prim.setText(msg);
      ViewUtils5.setViewAlpha(prim, 0.0f);
      ViewUtils5.setTranslationY(prim, slideDistance);
      ViewUtils5.setVisibility(this, 0);
      animating = true;
      // Control points (0.52, 0) and (0.27, 1) form a cubic Bezier easing over translateMs. The
      // switch path uses the same curve for both of its motions, so they end together.
      BezierParam bezier =
          new BezierParam(
              new MotionFloatValue(0.52f),
              new MotionFloatValue(0.0f),
              new MotionFloatValue(0.27f),
              new MotionFloatValue(1.0f),
              translateMs);
      MotionController controller =
          new MotionController(
              getContext(),
              prim,
              new MotionModel(
                  SpringType.BEZIER,
                  bezier,
                  ListUtils16.asList(
                      new TUXMotionStateParam[] {
                        new TUXMotionStateParam("first_alpha", new AlphaValue(0.0f, 0.7f)),
                        new TUXMotionStateParam(
                            "first_translationY",
                            new TranslationYState(slideDistance, 0.0f))
                      })),
              false);
      controller.addListener("first_alpha", new FirstMessageListener(this, msg));
      controller.startMotion(true);
      ToolsLog.info(
          LogTag3.DEFAULT,
          "AutoPick-MsgCarousel",
          StringBuilderUtils.toText(
              StringBuilderUtils.newBuilder()
                  .append("Show first message with animation: ")
                  .append(msg)));
    } else {
      TuxTextView prim = primaryView;
      if (prim == null) return;
      // Drops any pending advance; the in-motion listener schedules a new one when this switch
      // ends.
      JobSupport job = advanceJob;
      if (job != null) job.LIZ(null);
      advanceJob = null;
      ToolsLog.info(
          LogTag3.DEFAULT,
          "AutoPick-MsgCarousel",
          StringBuilderUtils.toText(
              StringBuilderUtils.newBuilder()
                  .append("Switch: '")
                  .append(currentMessage)
                  .append("' -> '")
                  .append(msg)
                  .append('\'')));
      // A detached copy measured at the primary width draws the new text, while the primary view
      // keeps the old text and animates out.
      TuxTextView internal = createCopy(prim, msg);
      int prevHeight = prim.getHeight();
      int oldMeas = prim.getMeasuredHeight();
      CharSequence prevText = prim.getText();
      String prevStr = prevText != null ? prevText.toString() : null;
      if (prevStr == null) prevStr = "";
      TuxTextView origM = createCopy(prim, prevStr);
      // For example, with a current height of 40px and a new text measuring 60px, the minimum
      // height becomes 60px, so neither text is clipped while both are on screen.
      int fromH = Math.max(prevHeight, oldMeas);
      // Keep the height stable while the old and new text animate
      setMinimumHeight(
          Math.max(Math.max(fromH, origM.getMeasuredHeight()), internal.getMeasuredHeight()));
      requestLayout();
      int[] screenRoot = new int[2];
      int[] screenOld = new int[2];
      // The difference in window coordinates gives the primary view's offset inside this carousel.
      // The overlay copy has to be placed by hand because this FrameLayout does not lay out
      // overlay children.
      this.getLocationInWindow(screenRoot);
      prim.getLocationInWindow(screenOld);
      float dx = screenOld[0] - screenRoot[0];
      float dy = screenOld[1] - screenRoot[1];
      // Without this manual layout, the overlay copy would have zero size and draw nothing.
      internal.layout(0, 0, prim.getWidth(), internal.getMeasuredHeight());
      ViewUtils5.setTranslationX(internal, dx);
      // The copy starts transparent, slideDistance below the primary position. With dy = 8 and
      // slideDistance = 36, it begins at 44 and the in-motion brings it to 8.
      ViewUtils5.setTranslationY(internal, dy + this.slideDistance);
      ViewUtils5.setViewAlpha(internal, 0.0f);
      overlayView = internal;
      this.getOverlay().add(internal);
      BezierParam bezier =
          new BezierParam(
              new MotionFloatValue(0.52f),
              new MotionFloatValue(0.0f),
              new MotionFloatValue(0.27f),
              new MotionFloatValue(1.0f),
              translateMs);
      // The old text fades from 0.7 to 0 and rises by slideDistance, while the new copy fades in
      // and rises into the same place.
      MotionController out =
          new MotionController(
              getContext(),
              prim,
              new MotionModel(
                  SpringType.BEZIER,
                  bezier,
                  ListUtils16.asList(
                      new TUXMotionStateParam[] {
                        new TUXMotionStateParam("out_alpha", new AlphaValue(0.7f, 0.0f)),
                        new TUXMotionStateParam(
                            "out_translationY",
                            new TranslationYState(0.0f, -this.slideDistance))
                      })),
              false);
      MotionController inM =
          new MotionController(
              getContext(),
              internal,
              new MotionModel(
                  SpringType.BEZIER,
                  bezier,
                  ListUtils16.asList(
                      new TUXMotionStateParam[] {
                        new TUXMotionStateParam("in_alpha", new AlphaValue(0.0f, 0.7f)),
                        new TUXMotionStateParam(
                            "in_translationY",
                            new TranslationYState(dy + this.slideDistance, dy))
                      })),
              false);
      // Only the in-motion gets a listener. When it ends, the primary view takes the new text and
      // the overlay is removed.
      inM.addListener("in_alpha", new CarouselSwitchListener2(prim, msg, this));
      outAnimator = out;
      inAnimator = inM;
      animating = true;
      MotionController outStart = outAnimator;
      if (outStart != null) outStart.startMotion(true);
      MotionController inStart = inAnimator;
      if (inStart != null) inStart.startMotion(true);
    }
  }

  /**
   * Builds an unattached text view styled like the primary one: four lines, end ellipsis, white
   * text. It is measured at exactly the source width with unbounded height, so getMeasuredHeight
   * gives the wrapped height of the text. Alpha is left for the caller to set.
   */
  public final TuxTextView createCopy(TuxTextView source, String text) {
    TuxTextView copy = new TuxTextView(getContext(), null, 6, 0);
    ViewUtils5.applyLayoutParams(
        copy,
        new FrameLayout.LayoutParams(
            source.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
    copy.setMaxLines(4);
    copy.setEllipsize(TextUtils.TruncateAt.END);
    copy.setTextColor(-1);
    copy.setText(text);
    copy.measure(
        View.MeasureSpec.makeMeasureSpec(source.getWidth(), MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    return copy;
  }

  /**
   * When frozen or nothing is queued, this clears the pending job and returns, so the last message
   * stays on screen. Without a lifecycle owner it posts a CarouselRunnable instead. Otherwise it
   * replaces advanceJob with a coroutine in the owner's lifecycle scope, which ends with that
   * lifecycle.
   */
  public final void scheduleAdvance() {
    if (frozen || queue.isEmpty()) {
      JobSupport job = advanceJob;
      if (job != null) job.LIZ(null);
      advanceJob = null;
      return;
    }
    LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
    if (owner == null) {
      HandlerHook.viewPost(this, new CarouselRunnable(this, 146));
      return;
    }
    JobSupport job = advanceJob;
    if (job != null) job.LIZ(null);
    advanceJob =
        CoroutineLauncher6.launch(
            LifecycleOwnerKt.getLifecycleScope(owner),
            null,
            null,
            new ScheduleRotatedAdvanceSuspendLambda(this, null),
            3);
    ToolsLog.info(
        LogTag3.DEFAULT,
        "AutoPick-MsgCarousel",
        "Scheduled carousel advance in 5000ms");
  }

  /**
   * Always clears both controller fields and removes the overlay copy. Only with true does it
   * reset the minimum height and post ReleaseMotionsRunnable with the detached controllers to the
   * main-looper handler.
   */
  public final void cancelTransitions(boolean resetViewToNext) {
    MotionController localOut = outAnimator;
    outAnimator = null;
    MotionController localIn = inAnimator;
    inAnimator = null;
    TuxTextView localOverlay = overlayView;
    if (localOverlay != null) {
      ViewGroupOverlay overlay = this.getOverlay();
      if (overlay != null) overlay.remove(localOverlay);
    }
    overlayView = null;
    if (resetViewToNext) {
      setMinimumHeight(0);
      requestLayout();
      ViewUtils5.postRunnable(handler, new ReleaseMotionsRunnable(localOut, localIn, 7));
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    // Drops the pending advance, the minimum height and any overlay when the view leaves the
    // window. The queue, currentMessage and both flags are kept.
    super.onDetachedFromWindow();
    JobSupport job = advanceJob;
    if (job != null) job.LIZ(null);
    advanceJob = null;
    setMinimumHeight(0);
    requestLayout();
    cancelTransitions(false);
    ToolsLog.info(LogTag3.DEFAULT, "AutoPick-MsgCarousel", "Detached, cleaned up");
  }
}
