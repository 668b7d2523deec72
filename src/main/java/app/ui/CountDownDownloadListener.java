/*
 * Counts a shared latch down once when a package update ends, whether it failed or succeeded, so a
 * waiting thread resumes either way.
 */
package app.ui;

import com.bytedance.geckox.model.UpdatePackage;

import java.util.concurrent.CountDownLatch;

public final class CountDownDownloadListener extends GeckoUpdateListener3 {
    public final CountDownLatch latch;

    public CountDownDownloadListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onUpdateFailed(UpdatePackage updatePackage, Throwable throwable) {
        // Failure releases the latch as well, so a waiter is never held by a failed update.
        latch.countDown();
    }

    @Override
    public final void onUpdateSuccess(long groupId, UpdatePackage updatePackage) {
        latch.countDown();
    }
}
