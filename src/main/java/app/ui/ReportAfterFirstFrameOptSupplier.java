/*
 * Returns the reportAfterFirstFrameOpt flag from the report config held in
 * ColdCacheConfigs.reportConfigLazy, which loads that config on first access.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.ColdCacheReportConfig;

import kotlin.jvm.functions.Function0;

public final class ReportAfterFirstFrameOptSupplier extends Lambda implements Function0 {

    public ReportAfterFirstFrameOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean flag;
        ColdCacheConfigs.INSTANCE.getClass();
        flag = ((ColdCacheReportConfig) ColdCacheConfigs.reportConfigLazy.getValue()).reportAfterFirstFrameOpt;
        return flag;
    }
}
