/*
 * Subscriber for a sticker image preload that resumes a waiting coroutine continuation once the
 * image arrives or fails. On success it checks whether the image is animated, measures the time
 * since startTimeMillis, picks the size to report and reports the timing. It then resumes the
 * continuation and logs the sticker id, and finally closes the result and the data source. On
 * failure it resumes and logs in the same way, so the waiting code goes on in both cases.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl;

import kotlin.Unit;

/**
 * sticker图片预加载结果订阅
 */
public final class MixStudioPreloadTask extends BaseDataSubscriber<ImageResult2<CloseableImage>> {
    public final CancellableContinuation3<Unit> continuation;
    public final int optimizedLimit;
    public final MixStudioStatusRepoImpl repo;
    public final String stickerId;
    public final long startTimeMillis;

    public MixStudioPreloadTask(long startTimeMillis, int optimizedLimit, PendingContinuation continuation, MixStudioStatusRepoImpl repo, String stickerId) {
        this.startTimeMillis = startTimeMillis;
        this.optimizedLimit = optimizedLimit;
        this.continuation = continuation;
        this.repo = repo;
        this.stickerId = stickerId;
    }

    @Override
    public final void onNewResultImpl(DataSource16<ImageResult2<CloseableImage>> dataSource) {
        // A call without a result returns early and leaves the data source open.
        if (!dataSource.hasResult()) {
            return;
        }
        boolean isAnimation = false;
        ImageResult2<CloseableImage> imageResult = dataSource.getResult();
        // With a null result, no timing is reported and the continuation is not resumed here.
        if (imageResult != null) {
            try {
                CloseableImage closeableImage = imageResult.get();
                if (closeableImage instanceof AnimatedImage) {
                    isAnimation = true;
                }
                long elapsed = System.currentTimeMillis() - this.startTimeMillis;
                
                // The reported size is 512 unless the setting returns 1, in which case
                // optimizedLimit is reported; with a limit of 256 and the setting on, 256 is
                // reported.
                int selectedSize = 512;
                if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, "mix_studio_preload_optimization", false) == 1) {
                    selectedSize = this.optimizedLimit;
                }
                PreloadTimingReporter.reportPreloadTime(selectedSize, elapsed, isAnimation);
                
                // The isActive check keeps the code from resuming a continuation that has already
                // been resumed or cancelled.
                if (this.continuation.isActive()) {
                    Continuation<Unit> continuation = this.continuation;
                    Unit unit = Unit.INSTANCE;
                    Result2.constructor_impl(unit);
                    continuation.resumeWith(unit);
                }
                this.repo.getLogger().log("TaskStatusRepo", "[sticker] preload image completes " + this.stickerId);
            } finally {
                ImageResult2.closeResult(imageResult);
                dataSource.close();
            }
        }
    }

    @Override
    public final void onFailureImpl(DataSource16<ImageResult2<CloseableImage>> dataSource) {
        // Failure also resumes with Unit, so the waiting code cannot tell failure from success
        // through the continuation.
        if (this.continuation.isActive()) {
            Continuation<Unit> continuation = this.continuation;
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            continuation.resumeWith(unit);
        }
        this.repo.getLogger().log("TaskStatusRepo", "[sticker] preload image fails");
        dataSource.close();
    }
}
