/*
 * Receives the zipped result of a parallel batch of asset requests and turns it into one success
 * or failure on a download callback. The shared counter decides the outcome: a value above zero
 * gives onSuccess, while zero turns the zip's success into a failure reading "all task failed".
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class ParallelDownloadObserver implements ScanObserver<Object> {
    public final AssetDownloadCallback2 callback;
    public final AtomicInteger counter;

    public ParallelDownloadObserver(AtomicInteger atomicInteger, DefaultDownloadCallback defaultDownloadCallback) {
        this.counter = atomicInteger;
        this.callback = defaultDownloadCallback;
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
        // A null callback drops the outcome without error.
        if (assetDownloadCallback2 != null) {
            assetDownloadCallback2.onFailed(th);
        }
    }
}
