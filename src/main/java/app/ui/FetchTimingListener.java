/*
 * Tracks image requests by id and reports network fetch timing and final failures on a shared
 * single-thread executor. onStart opens an empty producer list for a request and stamps the first
 * start time, and onIntermediateChange appends producer names to that list. onSuccess, onFailure
 * and onCancellation remove the entry. A success submits a timing report only if its list holds
 * NetworkFetchProducer.
 */
package app.ui;

import Y.ARunnableS27S0100100_26;
import Y.ARunnableS92S0200000_26;

import android.net.Uri;
import android.os.SystemClock;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class FetchTimingListener extends ImageDecodeListener {
    public static ExecutorService executor;
    public int pendingCount;

    public final LookupMap pendingRequests = new LookupMap<>();
    /**
     * A value of -1 means no start is recorded; it is set on the first onStart and reset after a
     * timing is reported.
     */
    public long requestStartTime = -1;

    // Lazily creates the shared single-thread executor used for reporting.
    public static void ensureExecutor() {
        if (executor != null) {
            return;
        }
        // The second null check under the class lock keeps two threads from each creating an
        // executor.
        synchronized (FetchTimingListener.class) {
            if (executor == null) {
                executor = ThreadPools.newFixedPool(1, new ImageNetThreadFactory(0));
            }
        }
    }

    @Override
    public final void onCancellation(String str) {
        this.pendingRequests.remove(str);
    }

    @Override
    public final void onFailure(ImageFetchRequest imageRequest, String str, Throwable th, boolean z) {
        this.pendingRequests.remove(str);
        int i = this.pendingCount - 1;
        this.pendingCount = i;
        // A failure report is submitted only when the decremented count reaches exactly zero.
        if (i == 0) {
            ensureExecutor();
            executor.submit(new ARunnableS92S0200000_26(th, imageRequest, 10));
        }
    }

    @Override
    public final void onIntermediateChange(String str, String str2, Map map) {
        List list = (List) this.pendingRequests.get(str);
        if (list != null) {
            ((LinkedList) list).add(str2);
        }
    }

    @Override
    public final void onStart(ImageFetchRequest imageRequest, Object obj, String str, boolean z) {
        this.pendingRequests.put(str, new LinkedList());
        if (this.requestStartTime == -1) {
            this.requestStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void onSuccess(ImageFetchRequest imageRequest, String str, boolean z) {
        List list = (List) this.pendingRequests.remove(str);
        if (list != null) {
            if (list.contains("NetworkFetchProducer")) {
                Uri uri = imageRequest.uri;
                long j = this.requestStartTime;
                long j2 = -1;
                // Without a recorded start the elapsed value stays -1; otherwise a start at 1000
                // ms and a finish at 1450 ms give 450.
                if (j > 0) {
                    j2 = SystemClock.elapsedRealtime() - this.requestStartTime;
                    this.requestStartTime = -1L;
                }
                ensureExecutor();
                executor.submit(new ARunnableS27S0100100_26(j2, uri, 0));
            }
        }
    }
}
