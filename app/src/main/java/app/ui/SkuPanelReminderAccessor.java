/*
 * Shared read-only reference to SkuState.skuPanelReminder, whose getter returns an ExchangeInfo.
 * get casts its Object argument to SkuState and returns that value unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuPanelReminderAccessor extends PropertyReference1Impl {
    public static final SkuPanelReminderAccessor INSTANCE = new SkuPanelReminderAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getSkuPanelReminder();
    }

    public SkuPanelReminderAccessor() {
        super(SkuState.class, "skuPanelReminder", "getSkuPanelReminder()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/ExchangeInfo;", 0);
    }
}
