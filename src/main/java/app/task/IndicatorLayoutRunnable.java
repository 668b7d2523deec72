/*
 * Restyles the selected indicator of two image carousels. With kind 0 the target is a
 * BigCardImageView: layoutIndicator turns the selected indicator's position into a padded
 * rectangle in the parent's coordinates, then launches a BigCardIndicatorUpdateJob on the default
 * dispatcher for the image at index. With kind 1 the target is a UsHeaderVH, and an
 * IndicatorStyleTask is posted to the selected indicator view through HandlerHook.viewPost. Both
 * paths do nothing when no indicator view is selected. Both run inside TraceLogger brackets, with
 * ExceptionFilter handling throwables.
 */
package app.task;

import app.ui.BigCardImageView;
import app.ui.BigCardIndicatorUpdateJob;
import app.ui.CoroutineDispatchers;
import app.ui.DpConverter2;
import app.ui.ExceptionFilter;
import app.ui.IndicatorStyleTask;
import app.ui.LifecycleUtils2;
import app.ui.ListUtils17;
import app.ui.TraceLogger;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.UsHeaderVH;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public class IndicatorLayoutRunnable implements Runnable {

    /**
     * Selects the task that {@link #run()} executes.
     */
    public final int kind;
    public Object target;

    /**
     * Position of the image in the list. left and top are passed unchanged to the job or task,
     * separately from the computed bounds.
     */
    public int index;
    public int left;
    public int top;

    public IndicatorLayoutRunnable(Object target, int index, int left, int top, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.left = left;
        this.top = top;
    }

    public static final void runUpdateIndicatorStyle(IndicatorLayoutRunnable obj) {
        TraceLogger.begin("BigCardImageView@bdf4" + ".updateIndicatorStyle$1$1");
        try {
            obj.layoutIndicator();
        } catch (Throwable th) {
            if (!ExceptionFilter.tryHandle(th)) throw th;
        }
        TraceLogger.end("BigCardImageView@bdf4.updateIndicatorStyle$1$1");
    }

    public static final void runUpdateIndicatorStyleOpt(IndicatorLayoutRunnable obj) {
        TraceLogger.begin("UsHeaderVH@4448" + ".updateIndicatorStyleOpt$1$1");

        try {
            // The post below is skipped when getSelectedView returns null.
            ImageView currIndicator = ((UsHeaderVH) obj.target).getImageIndicator().getSelectedView();

            if (currIndicator != null) {
                // Posting to the view runs the style task later, through that view's message
                // queue, rather than inside this runnable.
                HandlerHook.viewPost(currIndicator,
                        new IndicatorStyleTask((UsHeaderVH) obj.target, currIndicator, obj.index, obj.left, obj.top));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.tryHandle(th)) throw th;
        }

        TraceLogger.end("UsHeaderVH@4448" + ".updateIndicatorStyleOpt$1$1");
    }

    /**
     * Computes the bounds around the selected indicator, padded by 3 on each side,
     * and launches the update job for the image at {@link #index}.
     */
    public final void layoutIndicator() {
        View currIndicator = ((BigCardImageView) target).indicatorView.getSelectedView();
        if (currIndicator != null) {
            final BigCardImageView view = (BigCardImageView) target;
            final int index = this.index;
            final int left = this.left;
            final int top = this.top;

            // Call the returned value r; every edge of the rectangle moves outward by r.
            float indicatorRadius = DpConverter2.dpToPx(3);
            // The child's getX is relative to indicatorView, so adding indicatorView's left gives
            // parent coordinates. Example: left 100, child x 20 and r 9 give getX 111; a child
            // width of 30 then gives mX 111 + 30 + 18 = 159.
            float getX = view.indicatorView.getLeft()
                    + currIndicator.getX() - indicatorRadius;
            float getY = view.indicatorView.getTop()
                    + currIndicator.getY() - indicatorRadius;
            float mX = getX + currIndicator.getWidth() + 2 * indicatorRadius;
            float mY = getY + currIndicator.getHeight() + 2 * indicatorRadius;

            Image item;

            try {
                // A null result from getOrNull, or any Exception thrown while fetching, ends the
                // method without launching anything.
                if ((
                        item = (Image) ListUtils17.getOrNull(
                                index,
                                view.imageData.images)) == null) return;
            } catch (Exception e) {
                return;
            }

            // The job receives both the computed bounds and the caller's left and top, in the
            // order x, left, y, top, then the far corner.
            LifecycleUtils2.launch(view, CoroutineDispatchers.defaultDispatcher,
                    new BigCardIndicatorUpdateJob(view, item, getX, left, getY, top,
                            mX, mY, index, null));
        }
    }

    @Override
    public final void run() {
        // Other kinds do nothing.
        switch (this.kind) {
            case 0:
                runUpdateIndicatorStyle(this);
                return;
            case 1:
                runUpdateIndicatorStyleOpt(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
