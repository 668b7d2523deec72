/*
 * Callable that measures the view with id kg8 inside an interact-area component and hands the
 * numbers to the size cache's executor for reporting. The view reads happen inside call itself,
 * and only the SizeReportRunnable is queued. TraceLogger begin and end markers wrap the call, and
 * it returns Unit.
 */
package app.ui;

import app.lambda.SizeReportRunnable;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobComponent;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BottomSizeChangeTask<V> implements Callable {
    public final InteractAreaSizeMobComponent component;
    public final int bottomSize;

    public BottomSizeChangeTask(InteractAreaSizeMobComponent component, int bottomSize) {
        super();
        this.component = component;
        this.bottomSize = bottomSize;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("InteractAreaSizeMobComponent@5b1e.onBottomSizeChangeInternal$1");
        View view = this.component.rootView().findViewById(R.id.kg8);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Layout params without margins count as a bottom margin of 0, which makes the offset the
        // negative of the base margin.
        ViewGroup.MarginLayoutParams marginParams = !(layoutParams instanceof ViewGroup.MarginLayoutParams) ? null : ((ViewGroup.MarginLayoutParams)layoutParams);
        int bottomMargin = marginParams != null ? marginParams.bottomMargin : 0;
        // For example, a bottom margin of 48 with a baseBottomMargin of 32 gives an offset of 16.
        int offset = bottomMargin - InteractAreaSizeMobComponent.baseBottomMargin;
        // The reported width includes the start padding, so a 300-wide view with 12 start padding
        // reports 312.
        int width = view.getWidth() + view.getPaddingStart();
        ComponentSizeCache.execute(new SizeReportRunnable(this.component, this.bottomSize, offset, width, 1));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InteractAreaSizeMobComponent@5b1e.onBottomSizeChangeInternal$1");
        return unit;
    }
}
