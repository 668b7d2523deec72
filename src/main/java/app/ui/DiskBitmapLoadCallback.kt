/*
 * Completion callback for a disk bitmap load: the second argument is the failure, or null on
 * success. startTime must come from SystemClock.elapsedRealtime, since the reported duration is
 * measured on that clock.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS68S0100100_2

class DiskBitmapLoadCallback(
    val stage: Int,
    val startTime: Long,
    val aweme: Aweme
) : Function2<Any?, Any?, Unit> {

    public override fun invoke(p1: Any?, p2: Any?): Unit {
        val e = p2 as Throwable?
        PhotoModeBitmapCache.getLogger()
            .info(AwS68S0100100_2(startTime, aweme, 3))
        val success = e == null
        PhotoModeCachePreloader.recordDiskLoad(
            success,
            stage,
            SystemClock.elapsedRealtime() - startTime,
            BitmapType.DISK,
            CacheSource3.COLD_CACHE,
            e
        )
    }
}
