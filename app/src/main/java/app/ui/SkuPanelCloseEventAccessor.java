/*
 * Singleton property reference that reads SkuState.skuPanelCloseEvent. get casts the receiver to
 * SkuState and returns the SkuPanelCloseEvent from the getter, and the constructor gives the
 * owner, name and signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuPanelCloseEventAccessor extends PropertyReference1Impl {
    public static final SkuPanelCloseEventAccessor INSTANCE = new SkuPanelCloseEventAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getSkuPanelCloseEvent();
    }

    public SkuPanelCloseEventAccessor() {
        super(SkuState.class, "skuPanelCloseEvent", "getSkuPanelCloseEvent()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/SkuPanelCloseEvent;", 0);
    }
}
