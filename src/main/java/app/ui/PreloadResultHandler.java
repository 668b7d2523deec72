/*
 * Completion callback that reports the outcome of a disk-bitmap preload. A null second argument
 * counts as success (1) and any throwable as failure (0). The duration is elapsed realtime since
 * startTime, index is 0, and the first argument is ignored.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreloadResultHandler extends LambdaBase implements Function2 {
    public final long startTime;
    public final PreloadSource source;

    public PreloadResultHandler(long j, PreloadSource preloadSource) {
        super(2);
        this.startTime = j;
        this.source = preloadSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Throwable th;
        int i;
        Throwable th2 = (Throwable) obj2;
        if (th2 == null) {
            th = th2;
            i = 1;
        } else {
            th = th2;
            i = 0;
        }
        PhotoModeCachePreloader.reportPreloadStatus(i, 0, SystemClock.elapsedRealtime() - this.startTime, BitmapType.DISK, this.source, th);
        return Unit.INSTANCE;
    }
}
