/*
 * Returns the reportBrandSafety flag from the report config held in
 * ColdCacheConfigs.reportConfigLazy, loaded on first access.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.ColdCacheReportConfig;

import kotlin.jvm.functions.Function0;

public final class ReportBrandSafetySupplier extends Lambda implements Function0 {

    public ReportBrandSafetySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean flag;
        ColdCacheConfigs.INSTANCE.getClass();
        flag = ((ColdCacheReportConfig) ColdCacheConfigs.reportConfigLazy.getValue()).reportBrandSafety;
        return flag;
    }
}
