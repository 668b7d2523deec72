/*
 * Singleton property reference exposing SkuState.depositFeeDesc. get casts the receiver to
 * SkuState and returns the String from getDepositFeeDesc, while the constructor names the owner,
 * the property and the getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DepositFeeDescAccessor extends PropertyReference1Impl {
    public static final DepositFeeDescAccessor INSTANCE = new DepositFeeDescAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getDepositFeeDesc();
    }

    public DepositFeeDescAccessor() {
        super(SkuState.class, "depositFeeDesc", "getDepositFeeDesc()Ljava/lang/String;", 0);
    }
}
