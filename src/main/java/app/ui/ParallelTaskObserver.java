/*
 * Follows the same logic as ParallelDownloadObserver, but is built around a GiftDownloadCallback.
 * When a zipped batch succeeds, the shared counter must be above zero for onSuccess; otherwise
 * onFailed receives a Throwable reading "all task failed".
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class ParallelTaskObserver implements ScanObserver<Object> {
    public final AssetDownloadCallback2 callback;
    public final AtomicInteger counter;

    public ParallelTaskObserver(AtomicInteger atomicInteger, GiftDownloadCallback giftDownloadCallback) {
        this.counter = atomicInteger;
        this.callback = giftDownloadCallback;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onSuccess(Object obj) {
        if (this.counter.get() > 0) {
            AssetDownloadCallback2 assetDownloadCallback2 = this.callback;
            if (assetDownloadCallback2 != null) {
                assetDownloadCallback2.onSuccess();
                return;
            }
            return;
        }
        onError(new Throwable("all task failed"));
    }

    @Override
    public final void onError(Throwable th) {
        AssetDownloadCallback2 assetDownloadCallback2 = this.callback;
        if (assetDownloadCallback2 != null) {
            assetDownloadCallback2.onFailed(th);
        }
    }
}
