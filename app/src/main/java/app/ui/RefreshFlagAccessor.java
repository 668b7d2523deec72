/*
 * Singleton reference to SkuState.refreshFlag, whose signature declares an Object return type. get
 * casts the receiver to SkuState and returns the value of getRefreshFlag as it is.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class RefreshFlagAccessor extends PropertyReference1Impl {
    public static final RefreshFlagAccessor INSTANCE = new RefreshFlagAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getRefreshFlag();
    }

    public RefreshFlagAccessor() {
        super(SkuState.class, "refreshFlag", "getRefreshFlag()Ljava/lang/Object;", 0);
    }
}
