/*
 * Continuation that runs when a background bitmap task for one frame ends. A usable bitmap
 * (non-null and not recycled) goes to the callback, and the time elapsed since startTime is
 * appended to the parser's costTimes. A cancelled task with retryOnCancel set instead issues the
 * same request again through loadBitmap, with the final flag false.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEMediaParserProviderV2;

import java.util.List;

import kotlin.Unit;

public final class BitmapTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final boolean retryOnCancel;
    public final VEMediaParserProviderV2 mediaParser;
    public final int position;
    public final String path;
    public final int frameTime;
    public final BitmapCallback7 callback;
    public final ElapsedTime startTime;

    public BitmapTask(boolean z, VEMediaParserProviderV2 vEMediaParserProviderV2, int i, String str, int i2, BitmapCallback7 bitmapCallback7, ElapsedTime elapsedTime) {
        this.retryOnCancel = z;
        this.mediaParser = vEMediaParserProviderV2;
        this.position = i;
        this.path = str;
        this.frameTime = i2;
        this.callback = bitmapCallback7;
        this.startTime = elapsedTime;
    }

    @Override // X.TaskContinuation
    public final Object then(TaskExecutor9 task) {
        TraceLogger.begin("VEMediaParserProviderV2@d09d.getBitmapInner$1");
        // A completed task and a cancelled task without retry both take this branch; the callback
        // fires only if a live bitmap is present.
        if (!task.isCancelled() || !this.retryOnCancel) {
            Bitmap bitmap = (Bitmap) task.getResult();
            if (bitmap != null && !bitmap.isRecycled()) {
                BitmapCallback7 bitmapCallback7 = this.callback;
                ElapsedTime elapsedTime = this.startTime;
                VEMediaParserProviderV2 vEMediaParserProviderV2 = this.mediaParser;
                bitmapCallback7.onBitmapReady(bitmap);
                // -1 marks an untimed request; otherwise, for example, a start of 1000 and a
                // current time of 1040 records 40 ms, measured after the callback has returned.
                if (elapsedTime.element != -1L) {
                    List<Long> costTimes = vEMediaParserProviderV2.costTimes;
                    Long valueOf = Long.valueOf(System.currentTimeMillis() - elapsedTime.element);
                    costTimes.add(valueOf);
                }
            }
        } else {
            // Re-requests the same position, path and frame time with the same callback, so the
            // caller still receives the bitmap from the new request.
            this.mediaParser.loadBitmap(this.position, this.path, this.frameTime, this.callback, false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VEMediaParserProviderV2@d09d.getBitmapInner$1");
        return unit;
    }
}
