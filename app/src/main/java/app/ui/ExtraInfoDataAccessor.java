/*
 * Read-only property reference for the ExtraInfoData stored in SkuState.extraInfoData. The get
 * method of the shared INSTANCE casts its receiver to SkuState and delegates to getExtraInfoData,
 * returning that object unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExtraInfoDataAccessor extends PropertyReference1Impl {
    public static final ExtraInfoDataAccessor INSTANCE = new ExtraInfoDataAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getExtraInfoData();
    }

    public ExtraInfoDataAccessor() {
        super(SkuState.class, "extraInfoData", "getExtraInfoData()Lcom/ss/android/ugc/aweme/ecommerce/core/view/ExtraInfoData;", 0);
    }
}
