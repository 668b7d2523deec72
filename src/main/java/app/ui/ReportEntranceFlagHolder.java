/*
 * Holds the deferred flag, built from IndonesiaRegionCheck, that
 * AwemeReportHelper.isReportEntranceEnabled reads first.
 */
package app.ui;

public final class ReportEntranceFlagHolder {

    public static final DeferredValue2 reportEntryEnabled =
            LazyFactory2.create(new IndonesiaRegionCheck());
}
