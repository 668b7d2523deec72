/*
 * Supplies the first-record timestamp, and on the first call that finds none it records the
 * current time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FirstRecordTimeSupplier extends Lambda2 implements Function0<Long> {
    public FirstRecordTimeSupplier() {
        super(0);
    }

    @Override
    public final Long invoke() {
        long firstRecordTime = OutreachRecordManager.getKeva().getLong("first_record_time", 0L);
        // Zero, the default for a missing key, counts as unset; e.g. a first call at 1000 ms
        // stores and returns 1000, and later calls return 1000.
        if (firstRecordTime == 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            OutreachRecordManager.getKeva().storeLong("first_record_time", currentTimeMillis);
            return currentTimeMillis;
        }
        return firstRecordTime;
    }
}
