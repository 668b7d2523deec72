/*
 * Action that passes the captured storage figures to a CLEAN_STORAGE_WITH_LOADING clean request
 * and ignores its own argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CleanStorageAction extends Lambda implements Function1 {
    public final long requiredBytes;
    public final long freeBytes;
    public final long totalBytes;
    public final long thresholdBytes;
    public final long reclaimBytes;

    public CleanStorageAction(long j, long j2, long j3, long j4, long j5) {
        super(1);
        this.requiredBytes = j;
        this.freeBytes = j2;
        this.totalBytes = j3;
        this.thresholdBytes = j4;
        this.reclaimBytes = j5;
    }

    @Override
    public final Object invoke(Object obj) {
        // The running flag is cleared before startClean is called, and the three trailing booleans
        // are all passed as false.
        StorageCleanState.running = false;
        StorageCleanState.startClean(CleanStorageType.CLEAN_STORAGE_WITH_LOADING, this.requiredBytes, this.freeBytes, this.totalBytes, this.thresholdBytes, this.reclaimBytes, false, false, false, 768);
        return Unit.INSTANCE;
    }
}
