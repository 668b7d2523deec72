/*
 * Receives the result of the blocking remote download started by the media helper. Each outcome
 * writes the shared success flag and then counts the latch down once, which releases the thread
 * waiting in the helper. The success path also saves the bitmap as a PNG to the destination path.
 * The flag is written before countDown because a successful await happens-after the countDown,
 * which guarantees the waiting thread sees the final value.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

public final class RemoteDownloadCallback extends BitmapLoadCallback {
    /**
     * Shared with the waiting helper; set true only after the bitmap was saved without an
     * exception.
     */
    public final BooleanHolder successFlag;

    public final String localPath;

    public final String sourceUrl;

    /**
     * Created with a count of one by the helper, so the single countDown in either callback
     * releases the waiter.
     */
    public final CountDownLatch latch;

    public final MediaDownloadHelper helper;

    public RemoteDownloadCallback(MediaDownloadHelper canvasDownloadHelper, String str, String str2, BooleanHolder booleanHolder, CountDownLatch countDownLatch) {
        this.helper = canvasDownloadHelper;
        this.sourceUrl = str;
        this.localPath = str2;
        this.successFlag = booleanHolder;
        this.latch = countDownLatch;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        MediaDownloadHelper mediaDownloadHelper = this.helper;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder().append("Remote download completed for: ");
        String str = this.sourceUrl;
        mediaDownloadHelper.getClass();
        MediaDownloadHelper.log(StringBuilderUtils.build(newBuilder.append(str)));
        MediaDownloadHelper mediaDownloadHelper2 = this.helper;
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Bitmap received: ").append(bitmap != null));
        mediaDownloadHelper2.getClass();
        MediaDownloadHelper.log(build);
        // A null bitmap counts as failure just like onFailed, so the helper returns an empty
        // string.
        if (bitmap != null) {
            MediaDownloadHelper mediaDownloadHelper3 = this.helper;
            String build2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Bitmap dimensions: ").append(bitmap.getWidth()).append('x').append(bitmap.getHeight()));
            mediaDownloadHelper3.getClass();
            MediaDownloadHelper.log(build2);
            try {
                BitmapSaver.saveBitmap(bitmap, this.localPath, Bitmap.CompressFormat.PNG, 100);
                MediaDownloadHelper mediaDownloadHelper4 = this.helper;
                String build3 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Bitmap successfully saved to: ").append(this.localPath));
                mediaDownloadHelper4.getClass();
                MediaDownloadHelper.log(build3);
                MediaDownloadHelper mediaDownloadHelper5 = this.helper;
                // Logs the size of the written file read back from disk, as a check that the save
                // produced content.
                String build4 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Saved file size: ").append(new LocalFile(this.localPath).length()).append(" bytes"));
                mediaDownloadHelper5.getClass();
                MediaDownloadHelper.log(build4);
                this.successFlag.element = true;
            } catch (Exception e) {
                MediaDownloadHelper mediaDownloadHelper6 = this.helper;
                String build5 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Failed to save bitmap: ").append(e.getMessage()));
                mediaDownloadHelper6.getClass();
                MediaDownloadHelper.log(build5);
                this.successFlag.element = false;
            }
        } else {
            this.helper.getClass();
            MediaDownloadHelper.log("Received null bitmap, download considered failed");
            this.successFlag.element = false;
        }
        // Reached on every path of this method; if it were skipped, the helper would wait the full
        // ten seconds.
        this.latch.countDown();
        this.helper.getClass();
        MediaDownloadHelper.log("CountDownLatch released - download completed");
    }

    @Override
    public final void onFailed(Throwable th) {
        MediaDownloadHelper mediaDownloadHelper = this.helper;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder().append("Remote download failed for: ");
        String str = this.sourceUrl;
        mediaDownloadHelper.getClass();
        MediaDownloadHelper.log(StringBuilderUtils.build(newBuilder.append(str)));
        MediaDownloadHelper mediaDownloadHelper2 = this.helper;
        // A null throwable logs the literal null for both reason and type instead of throwing.
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Failure reason: ").append(th != null ? th.getMessage() : null));
        mediaDownloadHelper2.getClass();
        MediaDownloadHelper.log(build);
        MediaDownloadHelper mediaDownloadHelper3 = this.helper;
        String build2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Exception type: ").append(th == null ? null : th.getClass().getSimpleName()));
        mediaDownloadHelper3.getClass();
        MediaDownloadHelper.log(build2);
        this.successFlag.element = false;
        // If this runs after the helper's ten-second wait has expired, it has no effect on the
        // result already returned.
        this.latch.countDown();
        this.helper.getClass();
        MediaDownloadHelper.log("CountDownLatch released - download failed");
    }
}
