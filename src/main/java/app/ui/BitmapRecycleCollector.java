/*
 * Gathers delivered frames into a shared list and signals once the expected number have been
 * stored. Each onFrame call wraps the bitmap and its second index in a CoverInfo4, then bumps the
 * shared counter. The call that brings the counter to expectedCount passes Unit to the completion
 * collector.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class BitmapRecycleCollector implements CoverCallback3 {

    public final AtomicBoolean cancelled;
    public final AtomicInteger completedCount;
    public final int expectedCount;
    public final List<CoverInfo4> results;
    public final ValueErrorCollector<Unit> onComplete;

    public BitmapRecycleCollector(AtomicBoolean cancelled, List results, AtomicInteger completedCount, int expectedCount, ValueErrorCollectorImpl valueErrorCollector) {
        this.cancelled = cancelled;
        this.results = results;
        this.completedCount = completedCount;
        this.expectedCount = expectedCount;
        this.onComplete = valueErrorCollector;
    }

    @Override
    public final void onFrame(int i, int i2, Bitmap bitmap) {
        // After cancellation, frame index 0 is still stored. Other frames are recycled, logged and
        // returned before the counter, so they never count toward expectedCount.
        if (this.cancelled.get() && i != 0) {
            if (bitmap != null) {
                bitmap.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            }
            ToolsLog.info(PublishLogTag.COVER_TAG, "loadSmartVideoCover", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("recycle bitmap, index: ").append(i)));
            return;
        }
        this.results.add(new CoverInfo4(bitmap, i2));
        // Equality means only the call that reaches expectedCount exactly signals. With
        // expectedCount 3, the third stored frame fires it.
        if (this.completedCount.incrementAndGet() == this.expectedCount) {
            this.onComplete.acceptValue(Unit.INSTANCE);
        }
    }
}
