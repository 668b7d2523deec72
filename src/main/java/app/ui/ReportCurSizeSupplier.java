/*
 * Returns the reportCurSize flag from the report config in ColdCacheConfigs.reportConfigLazy,
 * which loads on first access.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.ColdCacheReportConfig;

import kotlin.jvm.functions.Function0;

public final class ReportCurSizeSupplier extends Lambda implements Function0 {

    public ReportCurSizeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean flag;
        ColdCacheConfigs.INSTANCE.getClass();
        flag = ((ColdCacheReportConfig) ColdCacheConfigs.reportConfigLazy.getValue()).reportCurSize;
        return flag;
    }
}
