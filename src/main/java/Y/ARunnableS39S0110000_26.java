/*
 * Prepares a gift-tray tag view and starts its background transition, with type 0 acting on a
 * GiftTrayHolder2's secondaryCountView and type 1 on a GiftTrayView's right-tag background view.
 * Both branches scale the view to half size with its pivot at the top, lift it by 6 dp, move it 51
 * dp along x (leftward under RTL, rightward otherwise) and make it visible. They then use flag to
 * choose the background step: true runs the TransitionDrawable over 200 ms, while false either
 * sets a fresh background from GiftTrayConfigHelper, when the performance setting's
 * rightTagTransitionOptEnabled is on, or completes the transition with a 0 ms duration. Errors are
 * filtered through ExceptionFilter as in the type-coded runnables, and tracing wraps each branch.
 */
package Y;

import app.ui.ScalableTextView2;
import app.ui.BaseGiftTrayView;
import app.ui.DisplayUtils3;
import app.ui.ExceptionFilter;
import app.ui.GiftTrayConfigHelper;
import app.ui.GiftTrayHolder2;
import app.ui.GiftTrayView;
import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.ViewUtils5;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayPerformanceOptimisationSetting;

/**
 * The type code chooses between the holder-based branch (0) and the view-based branch (1); other
 * values do nothing.
 */
public class ARunnableS39S0110000_26 implements Runnable {
    public final int type;
    public Object target;
    /**
     * True animates the background transition; false sets or jumps straight to the final
     * background.
     */
    public boolean flag;

    /**
     * Arguments arrive as target, flag, type code, with the type code last.
     */
    public ARunnableS39S0110000_26(Object obj, boolean z, int arg) {
        this.type = arg;
        this.target = obj;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            TraceLogger.begin("LiveGiftTrayTagSection@f9b3.startTitleGifterBgTransition$runnable$1");
            try {
                GiftTrayHolder2 giftTrayHolder2 = (GiftTrayHolder2) this.target;
                ScalableTextView2 scalableTextView2 = giftTrayHolder2.secondaryCountView;
                if (scalableTextView2 != null) {
                    // Each dpToPx result is cast to int before use, so fractional pixels are
                    // dropped.
                    ViewUtils5.setTranslationY(scalableTextView2, (int) DisplayUtils3.dpToPx(-6.0f));
                    ViewUtils5.setScaleX(scalableTextView2, 0.5f);
                    ViewUtils5.setScaleY(scalableTextView2, 0.5f);
                    // A pivot Y of 0 keeps the top edge in place while the view shrinks to half
                    // height.
                    scalableTextView2.setPivotY(0.0f);
                    if (DisplayUtils3.isRtl()) {
                        View view = giftTrayHolder2.countView;
                        // Under RTL the x pivot is the count view's measured width, or 0 when
                        // countView is null, so the shrink anchors on that side.
                        scalableTextView2.setPivotX(view != null ? view.getMeasuredWidth() : 0);
                        // The pixel value is truncated first and then negated. At a density of
                        // 2.75, 51 dp gives 140.25 px, then 140, then -140.
                        ViewUtils5.setTranslationX(scalableTextView2, -(float) (int) DisplayUtils3.dpToPx(51.0f));
                    } else {
                        scalableTextView2.setPivotX(0.0f);
                        ViewUtils5.setTranslationX(scalableTextView2, (int) DisplayUtils3.dpToPx(51.0f));
                    }
                }
                ScalableTextView2 scalableTextView22 = ((GiftTrayHolder2) this.target).secondaryCountView;
                if (scalableTextView22 != null) {
                    ViewUtils.setVisible(scalableTextView22);
                }
                // Whichever background path runs, the holder's pendingRunnable is then set to
                // null. That happens only if nothing before it threw.
                if (!this.flag) {
                    if (LiveGiftTrayPerformanceOptimisationSetting.INSTANCE.getValue().rightTagTransitionOptEnabled) {
                        GiftTrayHolder2 giftTrayHolder22 = (GiftTrayHolder2) this.target;
                        View view2 = giftTrayHolder22.secondaryCountView;
                        if (view2 != null) {
                            // The background comes from the tray config for the root view's
                            // context and the holder's gift message. This replaces any
                            // TransitionDrawable rather than animating it.
                            view2.setBackground(GiftTrayConfigHelper.getTrayBackground(giftTrayHolder22.rootView.getContext(), ((GiftTrayHolder2) this.target).giftMsg));
                        }
                    } else {
                        View view3 = ((GiftTrayHolder2) this.target).secondaryCountView;
                        Drawable background = view3 != null ? view3.getBackground() : null;
                        // A background that is not a TransitionDrawable, or a missing view, is
                        // left unchanged. Duration 0 shows the second layer at once.
                        if (background instanceof TransitionDrawable) {
                            ((TransitionDrawable) background).startTransition(0);
                        }
                    }
                } else {
                    View view4 = ((GiftTrayHolder2) this.target).secondaryCountView;
                    Drawable background2 = view4 != null ? view4.getBackground() : null;
                    // With flag true, the same instanceof check applies and the cross-fade takes
                    // 200 ms.
                    if (background2 instanceof TransitionDrawable) {
                        ((TransitionDrawable) background2).startTransition(200);
                    }
                }
                ((GiftTrayHolder2) this.target).pendingRunnable = null;
            } catch (Throwable e) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e;
                }
            }
            TraceLogger.end("LiveGiftTrayTagSection@f9b3.startTitleGifterBgTransition$runnable$1");
        } else if (i == 1) {
            TraceLogger.begin("LiveGiftTrayViewV2@7e01.startTitleGifterBgTransition$runnable$1");
            try {
                // Mirrors branch 0 on the tray view's right-tag background. Unlike branch 0, it
                // clears no pending-runnable field.
                ScalableTextView2 rightTagBg = ((GiftTrayView) this.target).getRightTagBg();
                if (rightTagBg != null) {
                    // The target is viewed as BaseGiftTrayView here only to reach
                    // getRightTagTextView for the RTL pivot.
                    BaseGiftTrayView baseGiftTrayView = (GiftTrayView) this.target;
                    ViewUtils5.setTranslationY(rightTagBg, (int) DisplayUtils3.dpToPx(-6.0f));
                    ViewUtils5.setScaleX(rightTagBg, 0.5f);
                    ViewUtils5.setScaleY(rightTagBg, 0.5f);
                    rightTagBg.setPivotY(0.0f);
                    if (DisplayUtils3.isRtl()) {
                        View rightTagTextView = baseGiftTrayView.getRightTagTextView();
                        rightTagBg.setPivotX(rightTagTextView != null ? rightTagTextView.getMeasuredWidth() : 0);
                        ViewUtils5.setTranslationX(rightTagBg, -(float) (int) DisplayUtils3.dpToPx(51.0f));
                    } else {
                        rightTagBg.setPivotX(0.0f);
                        ViewUtils5.setTranslationX(rightTagBg, (int) DisplayUtils3.dpToPx(51.0f));
                    }
                }
                // Fetched again for the visibility step, so a null here skips only that step.
                ScalableTextView2 rightTagBg2 = ((GiftTrayView) this.target).getRightTagBg();
                if (rightTagBg2 != null) {
                    ViewUtils.setVisible(rightTagBg2);
                }
                if (!this.flag) {
                    if (LiveGiftTrayPerformanceOptimisationSetting.INSTANCE.getValue().rightTagTransitionOptEnabled) {
                        View rightTagBg3 = ((GiftTrayView) this.target).getRightTagBg();
                        if (rightTagBg3 != null) {
                            // Context and gift message come from the tray view itself, in place of
                            // the holder's root view and field used in branch 0.
                            rightTagBg3.setBackground(GiftTrayConfigHelper.getTrayBackground(((GiftTrayView) this.target).getContext(), ((GiftTrayView) this.target).getGiftMsg()));
                        }
                    } else {
                        View rightTagBg4 = ((GiftTrayView) this.target).getRightTagBg();
                        Drawable background3 = rightTagBg4 != null ? rightTagBg4.getBackground() : null;
                        if (background3 instanceof TransitionDrawable) {
                            ((TransitionDrawable) background3).startTransition(0);
                        }
                    }
                } else {
                    View rightTagBg5 = ((GiftTrayView) this.target).getRightTagBg();
                    Drawable background4 = rightTagBg5 != null ? rightTagBg5.getBackground() : null;
                    // A 200 ms transition runs only when the current background is a
                    // TransitionDrawable.
                    if (background4 instanceof TransitionDrawable) {
                        ((TransitionDrawable) background4).startTransition(200);
                    }
                }
            } catch (Throwable e) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e;
                }
            }
            TraceLogger.end("LiveGiftTrayViewV2@7e01.startTitleGifterBgTransition$runnable$1");
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixes the type code, for example "1_" followed by Object's default string, to tell
        // the two branches apart in logs.
        return this.type + "_" + super.toString();
    }
}
