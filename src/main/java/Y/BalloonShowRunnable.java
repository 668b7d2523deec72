/*
 * Shows a Balloon popup in one of three placements chosen by kind: drop-down, aligned to the
 * bottom, or aligned to the top of offsetView. Each variant first asks balloon, through LIZLLL,
 * whether to proceed for the anchor. It then runs the same fixed sequence of calls on balloon:
 * content setup, measuring the body, sizing LLILLL, making the wrapper fill its parent, and
 * several setup methods. Finally it passes popupBalloon's LLILLL to ViewUtils.showAsDropDown with
 * offsets specific to the variant. Only the final show call and its offset arithmetic read
 * popupBalloon, and every branch of run() sits inside a trace section with a filtered catch.
 */
package Y;

import X.BalloonAlign;
import X.BalloonLayoutState;
import X.TraceLogger;
import X.ExceptionFilter;
import X.ViewAttachTracker;
import X.ViewUtils;

import android.view.View;
import android.widget.FrameLayout;

import com.skydoves.balloon.Balloon;

import java.util.Arrays;

public class BalloonShowRunnable implements Runnable {
    public final int kind;
    /**
     * balloon drives all the preparation. popupBalloon is read only at the end, for its LLILLL,
     * LJIIIIZZ(), LJII() and LLILL.LJJJJI.
     */
    public Object balloon;
    /**
     * anchor is passed only to LIZLLL and LJIIJ. Positioning is done against offsetView.
     */
    public Object anchor;
    public Object views;
    public Object popupBalloon;
    public Object offsetView;
    public int xOffset;
    public int yOffset;

    /**
     * The first int becomes xOffset, the second yOffset and the last the kind, even though the
     * assignments are written with yOffset first.
     */
    public BalloonShowRunnable(Balloon node, View view, View[] views, Balloon node2, View view2, int i, int i2, int i3) {
        this.kind = i3;
        this.balloon = node;
        this.anchor = view;
        this.views = views;
        this.popupBalloon = node2;
        this.offsetView = view2;
        this.yOffset = i2;
        this.xOffset = i;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0 to 2 returns without showing anything.
        switch (this.kind) {
            case 0:
                BalloonShowRunnable balloonRunnable = this;
                TraceLogger.begin("Balloon@9a33.showAsDropDown$$inlined$show$1");
                try {
                    balloonRunnable.showAsDropDown();
                } catch (Throwable e) {
                    // only exceptions the filter accepts are swallowed
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("Balloon@9a33.showAsDropDown$$inlined$show$1");
                return;
            case 1:
                BalloonShowRunnable balloonRunnable2 = this;
                TraceLogger.begin("Balloon@9a33.showAlignBottom$$inlined$show$1");
                try {
                    balloonRunnable2.showAlignBottom();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("Balloon@9a33.showAlignBottom$$inlined$show$1");
                return;
            case 2:
                BalloonShowRunnable balloonRunnable3 = this;
                TraceLogger.begin("Balloon@9a33.showAlignTop$$inlined$show$1");
                try {
                    balloonRunnable3.showAlignTop();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("Balloon@9a33.showAlignTop$$inlined$show$1");
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0. The raw xOffset and yOffset are used unchanged for placement. LJIIZILJ receives
     * Arrays.copyOf of views, a new array of the same length, rather than the stored array itself.
     */
    public final void showAsDropDown() {
        // Gates the whole show. The Boolean is auto-unboxed in the if, and when it is false
        // nothing else happens.
        Boolean canShow = ((Balloon) this.balloon).LIZLLL((View) this.anchor);
        if (canShow) {
            canShow.booleanValue();
            ((Balloon) this.balloon).LLILL.getClass();
            Balloon target = (Balloon) this.balloon;
            // LLILZIL is set before the optional LJ call.
            target.LLILZIL = true;
            long j = target.LLILL.LJJIJIIJIL;
            // -1 in LJJIJIIJIL is the sentinel that skips LJ; any other value is passed to it.
            if (j != -1) {
                target.LJ(j);
            }
            // LJIIIZ() decides whether the content goes to LJIJI or to LJIIL along with the stored
            // align. Afterward, the body is measured with two zero MeasureSpecs, which means
            // UNSPECIFIED, before LLILLL gets its width from LJIIIIZZ() and its height from
            // LJII().
            if (((Balloon) this.balloon).LJIIIZ()) {
                ((Balloon) this.balloon).LJIJI(((Balloon) this.balloon).LLILLIZIL.content);
            } else {
                Balloon target2 = (Balloon) this.balloon;
                BalloonLayoutState balloonState = target2.LLILLIZIL;
                BalloonAlign balloonAlign = balloonState.align;
                target2.LJIIL(balloonState.content, balloonAlign);
            }
            ((Balloon) this.balloon).LLILLIZIL.body.measure(0, 0);
            ((Balloon) this.balloon).LLILL.getClass();
            ((Balloon) this.balloon).LLILLL.setWidth(((Balloon) this.balloon).LJIIIIZZ());
            ((Balloon) this.balloon).LLILLL.setHeight(((Balloon) this.balloon).LJII());
            View wrapperView = ((Balloon) this.balloon).LLILLIZIL.wrapper;
            // -1 is MATCH_PARENT, so the wrapper fills its parent in both dimensions.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            // The wrapper is tagged with ViewAttachTracker before its layout params are replaced.
            ViewAttachTracker.markTagged(wrapperView);
            wrapperView.setLayoutParams(layoutParams);
            ((Balloon) this.balloon).LJIIJ((View) this.anchor);
            ((Balloon) this.balloon).LJIIJJI();
            ((Balloon) this.balloon).LIZJ();
            ((Balloon) this.balloon).LJIIZILJ((View[]) Arrays.copyOf((View[]) this.views, ((View[]) this.views).length));
            ((Balloon) this.balloon).LLILL.getClass();
            ((Balloon) this.balloon).LIZIZ();
            ((Balloon) this.balloon).LJIJ();
            // The drop-down placement passes both offsets through unchanged.
            ViewUtils.showAsDropDown(((Balloon) this.popupBalloon).LLILLL, (View) this.offsetView, this.xOffset, this.yOffset);
        }
    }

    /**
     * Kind 1. The preparation is identical to showAsDropDown; only the x offset passed to the
     * final show differs.
     */
    public final void showAlignBottom() {
        Boolean canShow = ((Balloon) this.balloon).LIZLLL((View) this.anchor);
        if (canShow) {
            canShow.booleanValue();
            ((Balloon) this.balloon).LLILL.getClass();
            Balloon target = (Balloon) this.balloon;
            target.LLILZIL = true;
            long j = target.LLILL.LJJIJIIJIL;
            if (j != -1) {
                target.LJ(j);
            }
            if (((Balloon) this.balloon).LJIIIZ()) {
                ((Balloon) this.balloon).LJIJI(((Balloon) this.balloon).LLILLIZIL.content);
            } else {
                Balloon target2 = (Balloon) this.balloon;
                BalloonLayoutState balloonState = target2.LLILLIZIL;
                BalloonAlign balloonAlign = balloonState.align;
                target2.LJIIL(balloonState.content, balloonAlign);
            }
            ((Balloon) this.balloon).LLILLIZIL.body.measure(0, 0);
            ((Balloon) this.balloon).LLILL.getClass();
            ((Balloon) this.balloon).LLILLL.setWidth(((Balloon) this.balloon).LJIIIIZZ());
            ((Balloon) this.balloon).LLILLL.setHeight(((Balloon) this.balloon).LJII());
            View wrapperView = ((Balloon) this.balloon).LLILLIZIL.wrapper;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            ViewAttachTracker.markTagged(wrapperView);
            wrapperView.setLayoutParams(layoutParams);
            ((Balloon) this.balloon).LJIIJ((View) this.anchor);
            ((Balloon) this.balloon).LJIIJJI();
            ((Balloon) this.balloon).LIZJ();
            ((Balloon) this.balloon).LJIIZILJ((View[]) Arrays.copyOf((View[]) this.views, ((View[]) this.views).length));
            ((Balloon) this.balloon).LLILL.getClass();
            ((Balloon) this.balloon).LIZIZ();
            ((Balloon) this.balloon).LJIJ();
            // x = LJJJJI * (offsetView width / 2 - LJIIIIZZ() / 2 + xOffset), using integer
            // division. For example, a 200-wide offsetView, LJIIIIZZ() of 120, xOffset 10 and
            // LJJJJI 1 give 1 * (100 - 60 + 10) = 50. The y value is yOffset unchanged.
            ViewUtils.showAsDropDown(((Balloon) this.popupBalloon).LLILLL, (View) this.offsetView, ((Balloon) this.popupBalloon).LLILL.LJJJJI * ((((View) this.offsetView).getMeasuredWidth() / 2) - (((Balloon) this.popupBalloon).LJIIIIZZ() / 2) + this.xOffset), this.yOffset);
        }
    }

    /**
     * Kind 2. The preparation and x offset are the same as in showAlignBottom; y is additionally
     * shifted by the popup and offsetView heights.
     */
    public final void showAlignTop() {
        Boolean canShow = ((Balloon) this.balloon).LIZLLL((View) this.anchor);
        if (canShow) {
            canShow.booleanValue();
            ((Balloon) this.balloon).LLILL.getClass();
            Balloon target = (Balloon) this.balloon;
            target.LLILZIL = true;
            long j = target.LLILL.LJJIJIIJIL;
            if (j != -1) {
                target.LJ(j);
            }
            if (((Balloon) this.balloon).LJIIIZ()) {
                ((Balloon) this.balloon).LJIJI(((Balloon) this.balloon).LLILLIZIL.content);
            } else {
                Balloon target2 = (Balloon) this.balloon;
                BalloonLayoutState balloonState = target2.LLILLIZIL;
                BalloonAlign balloonAlign = balloonState.align;
                target2.LJIIL(balloonState.content, balloonAlign);
            }
            ((Balloon) this.balloon).LLILLIZIL.body.measure(0, 0);
            ((Balloon) this.balloon).LLILL.getClass();
            ((Balloon) this.balloon).LLILLL.setWidth(((Balloon) this.balloon).LJIIIIZZ());
            ((Balloon) this.balloon).LLILLL.setHeight(((Balloon) this.balloon).LJII());
            View wrapperView = ((Balloon) this.balloon).LLILLIZIL.wrapper;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            ViewAttachTracker.markTagged(wrapperView);
            wrapperView.setLayoutParams(layoutParams);
            ((Balloon) this.balloon).LJIIJ((View) this.anchor);
            ((Balloon) this.balloon).LJIIJJI();
            ((Balloon) this.balloon).LIZJ();
            ((Balloon) this.balloon).LJIIZILJ((View[]) Arrays.copyOf((View[]) this.views, ((View[]) this.views).length));
            ((Balloon) this.balloon).LLILL.getClass();
            ((Balloon) this.balloon).LIZIZ();
            ((Balloon) this.balloon).LJIJ();
            // y = -LJII() - offsetView measured height + yOffset. For example, LJII() of 80, a
            // 50-tall offsetView and yOffset 4 give -80 - 50 + 4 = -126.
            ViewUtils.showAsDropDown(((Balloon) this.popupBalloon).LLILLL, (View) this.offsetView, ((Balloon) this.popupBalloon).LLILL.LJJJJI * ((((View) this.offsetView).getMeasuredWidth() / 2) - (((Balloon) this.popupBalloon).LJIIIIZZ() / 2) + this.xOffset), (-((Balloon) this.popupBalloon).LJII()) - ((View) this.offsetView).getMeasuredHeight() + this.yOffset);
        }
    }
}
