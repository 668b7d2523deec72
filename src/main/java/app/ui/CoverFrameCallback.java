/*
 * Receives extracted video frames and starts one ScoringJob for each frame that has a bitmap. Each
 * such frame gets a cover name built from the prefix, creation id, frame index and current time.
 * The job is started through _0nC6.LIZLLL in the given scope, and the returned handle is added to
 * the shared jobs list. The counter, total, result collector and candidate list pass through
 * unchanged, so every job started by this callback shares them.
 */
package app.ui;

import android.graphics.Bitmap;

import X._02mF;
import X._0RIO;
import X._0nC6;
import X._0nCB;
import X._0nDU;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class CoverFrameCallback implements CoverCallback3 {

    public final String coverNamePrefix;
    public final CoverExtractionRequest request;
    public final _02mF scope;
    public final List<_0nDU> jobs;
    public final AlgorithmConfigBachTask algorithmTask;
    public final SuspendDataSink storage;
    /**
     * This counter is shared with every ScoringJob created here; the callback itself never reads
     * or changes it.
     */
    public final AtomicInteger completedCount;
    /**
     * Forwarded with completedCount to each job; nothing in this class compares the two.
     */
    public final int totalCount;
    public final ValueErrorCollector<Bitmap> resultCallback;
    /**
     * The same list instance goes to every job, so all frames of one extraction add to one set of
     * candidates.
     */
    public final List<BitmapWithScore> candidates;

    public CoverFrameCallback(
            String coverNamePrefix,
            CoverExtractionRequest request,
            _02mF scope,
            List<_0nDU> jobs,
            AlgorithmConfigBachTask algorithmTask,
            SuspendDataSink storage,
            AtomicInteger completedCount,
            int totalCount,
            ValueErrorCollector<Bitmap> resultCallback,
            List<BitmapWithScore> candidates) {
        this.coverNamePrefix = coverNamePrefix;
        this.request = request;
        this.scope = scope;
        this.jobs = jobs;
        this.algorithmTask = algorithmTask;
        this.storage = storage;
        this.completedCount = completedCount;
        this.totalCount = totalCount;
        this.resultCallback = resultCallback;
        this.candidates = candidates;
    }

    @Override
    public void onFrameExtracted(int frameIndex, int callbackParam, Bitmap bitmap) {
        // A frame with a null bitmap is dropped: no name is built, no job is started and nothing
        // is added to jobs.
        if (bitmap != null) {
            // Example: prefix "cover", creation id "abc", frame 3 and time 1234 give
            // "cover_abc_3_1234"; the time suffix separates repeated extractions of the same frame
            // index.
            String coverName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(coverNamePrefix)
                    .append('_')
                    .append(request.editModel.getCreationId())
                    .append('_')
                    .append(frameIndex)
                    .append('_')
                    .append(System.currentTimeMillis()));

            // The frame index and callbackParam go to the job along with the bitmap; the trailing
            // null and 2 are passed as given.
            _0nCB scoringJob = _0nC6.LIZLLL(
                    scope,
                    _0RIO.LIZJ,
                    null,
                    new ScoringJob(
                            coverName,
                            bitmap,
                            algorithmTask,
                            storage,
                            completedCount,
                            totalCount,
                            request,
                            resultCallback,
                            frameIndex,
                            candidates,
                            callbackParam,
                            null
                    ),
                    2
            );
            // This method keeps no reference to the handle, so the jobs list is the only way to
            // reach the started job afterwards.
            jobs.add(scoringJob);
        }
    }
}
