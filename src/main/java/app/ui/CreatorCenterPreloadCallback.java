/*
 * Reports the outcome of a preload through CreatorCenterPreloadServiceImpl.reportPreload with the
 * milliseconds elapsed since the start time given at construction. Success passes a null message
 * and true, and failure passes the throwable's message and false.
 */
package app.ui;

import com.ss.android.ugc.aweme.creatorcenter.CreatorCenterPreloadServiceImpl;

public final class CreatorCenterPreloadCallback implements PreloadListener {
    public final long startTime;
    public final CreatorCenterPreloadServiceImpl service;

    public CreatorCenterPreloadCallback(CreatorCenterPreloadServiceImpl service, long j) {
        this.service = service;
        this.startTime = j;
    }

    @Override
    public final void onError(Throwable throwable) {
        long time = System.currentTimeMillis() - this.startTime;
        CreatorCenterPreloadServiceImpl.reportPreload(time, throwable.getMessage(), false);
    }

    @Override
    public final void onSuccess() {
        long time = System.currentTimeMillis() - this.startTime;
        CreatorCenterPreloadServiceImpl.reportPreload(time, null, true);
    }
}
