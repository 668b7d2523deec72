/*
 * Two helpers that apply default-argument masks and then run a layered-cache save or read object
 * through CoroutineLauncher6.withContext on the shared dispatcher. Each returns the
 * coroutine-suspended marker when the call suspends and returns Unit otherwise. Any other result
 * from withContext is not passed back.
 */
package app.ui;

import kotlin.Unit;

public final class CacheRequestHelper {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Bit 2 of i4 selects the label "full_save", and otherwise null is passed. Bit 64 sets i3 to
     * zero, and no other bit changes anything here.
     */
    public static Object writeCache(String str, boolean z, long j, int i, int i2, int i3, FullSaveContinuation continuation, int i4) {
        String str2 = (i4 & 2) != 0 ? "full_save" : null;
        if ((i4 & 64) != 0)
            i3 = 0;
        Object withContext = CoroutineLauncher6.withContext(continuation, CoroutineDispatchers.dispatcher, new LayeredCacheSaveMob(str, str2, z, j, i, i2, i3, null));
        if (withContext != CoroutineSingletons.getCoroutineSuspended()) {
            return Unit.INSTANCE;
        }
        return withContext;
    }

    /**
     * Each set bit in i5 replaces one argument with its default, from bit 2 for str2 up to bit
     * 4096 for i4. For example, i5 = 6 sets str2 to "full_read" and z to false and leaves the rest
     * as passed.
     */
    public static Object readCache(String str, String str2, boolean z, long j,
                                   int i, int i2, boolean z2, int i3, double d, long j2, long j3, long j4, int i4, SuspendContinuationImpl continuation, int i5) {
        if ((i5 & 2) != 0)
            str2 = "full_read";
        if ((i5 & 4) != 0)
            z = false;
        if ((i5 & 8) != 0)
            j = 0;

        if ((i5 & 16) != 0)
            i = 0;

        if ((i5 & 32) != 0)
            i2 = 0;

        if ((i5 & 64) != 0)
            z2 = false;

        if ((i5 & 128) != 0)
            i3 = 0;

        if ((i5 & 256) != 0)
            d = 0.0;

        if ((i5 & 512) != 0)
            j2 = 0;

        if ((i5 & 1024) != 0)
            j3 = 0;

        if ((i5 & 2048) != 0)
            j4 = 0;

        // i4 defaults to -1, while the other numeric arguments default to zero.
        if ((i5 & 4096) != 0)
            i4 = -1;
        Object withContext = CoroutineLauncher6.withContext(continuation, CoroutineDispatchers.dispatcher, new LayeredCacheReadMob(str, str2, z, j, i, i2, z2, i3, d, j2, j3, j4, i4, null));
        if (withContext == CoroutineSingletons.getCoroutineSuspended()) {
            return withContext;
        }
        return Unit.INSTANCE;
    }
}
