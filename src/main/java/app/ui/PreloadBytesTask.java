/*
 * Deferred call that writes a byte range into the preload cache. The constructor captures the key,
 * start offset, length, total length and data. invoke hands them unchanged to the manager's
 * preloader and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.DVideoPreloadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreloadBytesTask implements Function0 {
    public final DVideoPreloadManager manager;
    public final String key;
    public final long start;
    public final long length;
    public final int totalLen;
    /**
     * The array is held by reference, so any change made to it before invoke is what gets written.
     */
    public final byte[] data;

    public PreloadBytesTask(DVideoPreloadManager videoPreloadManager, String key, long start, long length, int totalLen, byte[] data) {
        this.manager = videoPreloadManager;
        this.key = key;
        this.start = start;
        this.length = length;
        this.totalLen = totalLen;
        this.data = data;
    }

    @Override
    public Object invoke() {
        manager.preloader.writeCacheBytes(key, start, length, totalLen, data);

        return Unit.INSTANCE;
    }
}
