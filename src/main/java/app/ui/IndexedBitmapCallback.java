/*
 * Per-image load callback that, whether the image loads or fails, schedules a single cost report
 * on a pool thread when its index is the final one.
 */
package app.ui;

import android.graphics.Bitmap;

public final class IndexedBitmapCallback extends BitmapLoadCallback {
    public final int index;
    public final int total;
    public final long timeBase;
    public final boolean isLast;

    public IndexedBitmapCallback(int index, int total, long timeBase, boolean isLast) {
        this.index = index;
        this.total = total;
        this.timeBase = timeBase;
        this.isLast = isLast;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // Report the cost once the last image has finished
        if (index == total - 1) {
            // Only the callback built with index total - 1 gets here: with total 3 that is index
            // 2, and total 0 never matches. The end time taken here is reported together with
            // timeBase.
            long currentTimeMillis = System.currentTimeMillis();
            ThreadPools.executor().execute(new ImageCostReportTask(total, currentTimeMillis, timeBase, isLast));
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        if (index == total - 1) {
            long currentTimeMillis = System.currentTimeMillis();
            ThreadPools.executor().execute(new ImageCostReportTask(total, currentTimeMillis, timeBase, isLast));
        }
    }
}
