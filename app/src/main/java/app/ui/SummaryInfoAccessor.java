/*
 * Read-only property reference for SkuState.summaryInfo, which holds a USOrderSummaryVO. The get
 * method of the static INSTANCE casts the receiver to SkuState and returns the result of
 * getSummaryInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SummaryInfoAccessor extends PropertyReference1Impl {
    public static final SummaryInfoAccessor INSTANCE = new SummaryInfoAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getSummaryInfo();
    }

    public SummaryInfoAccessor() {
        super(SkuState.class, "summaryInfo", "getSummaryInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/module/us/summary/USOrderSummaryVO;", 0);
    }
}
