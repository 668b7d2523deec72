/*
 * Runs one of three UI updates driven by a float: resizing a series progress bar, or applying a
 * transition progress to a product-page fragment container. run() dispatches on taskType, and each
 * handler casts target to the object it needs and applies the ratio inside a trace section.
 * Throwables that ExceptionFilter accepts are swallowed.
 */
package Y;

import X.ExceptionFilter;
import X.TraceLogger;
import X.ViewUtils5;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpActivity;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpActivity;
import com.ss.android.ugc.aweme.series.seriesdetail.powercell.SeriesDetailViewItemCell;

public class ProgressRunnable implements Runnable {

    /**
     * Its meaning depends on taskType: a fraction of the container width for task 0, and a raw
     * transition progress for tasks 1 and 2.
     */
    public float progressRatio;
    public Object target;

    public final int taskType;
    public ProgressRunnable(Object target, float progressRatio, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.progressRatio = progressRatio;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                runUpdateProgressBar(this);
                break;
            case 1:
                runSeaPdpTransition(this);
                break;
            case 2:
                runPdpTransition(this);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
    public static final void runUpdateProgressBar(ProgressRunnable progressRunnable) {
        TraceLogger.begin("SeriesDetailViewItemCell@6aad.updateProgressBar$1$1");
        try {
            SeriesDetailViewItemCell seriesDetailViewItemCell = (SeriesDetailViewItemCell) progressRunnable.target;
            View progressBar = seriesDetailViewItemCell.progressView;
            progressBar.setEnabled(false);
            ViewGroup.LayoutParams layoutParams = seriesDetailViewItemCell.progressView.getLayoutParams();
            // The width is the container's measured width times the ratio, truncated toward zero:
            // 300 px at 0.25 gives 75, and 100 px at 0.333 gives 33. A container that has not been
            // measured yet has width 0, which gives 0.
            layoutParams.width = (int) (seriesDetailViewItemCell.progressContainer.getMeasuredWidth() * progressRunnable.progressRatio);
            ViewUtils5.setLayoutParams(seriesDetailViewItemCell.progressView, layoutParams);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("SeriesDetailViewItemCell@6aad.updateProgressBar$1$1");
    }

    public static final void runSeaPdpTransition(ProgressRunnable progressRunnable) {
        TraceLogger.begin("SeaPdpActivity@34b4.setTransition$1$1$1$1");
        try {
            // Maps ratios from 0..1 onto 0.5..1 before applying them: 0 gives 0.5, 0.4 gives 0.7
            // and 1 gives 1.0.
            ViewUtils5.applyTransitionProgress(((SeaPdpActivity) progressRunnable.target).getFragmentContainer(), (float) ((progressRunnable.progressRatio * 0.5d) + 0.5d));
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("SeaPdpActivity@34b4.setTransition$1$1$1$1");
    }

    public static final void runPdpTransition(ProgressRunnable progressRunnable) {
        TraceLogger.begin("PdpActivity@3b12.setTransition$1$1$1$1");
        try {
            // Applies the same 0.5 + ratio × 0.5 mapping to the PdpActivity container.
            ViewUtils5.applyTransitionProgress(((PdpActivity) progressRunnable.target).getFragmentContainer(), (float) ((progressRunnable.progressRatio * 0.5d) + 0.5d));
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("PdpActivity@3b12.setTransition$1$1$1$1");
    }
}
