/*
 * Property reference for SkuState.hidePaymentMethodView, whose getter is declared to return
 * Object. get casts the receiver to SkuState and passes the getter's result straight through, and
 * the class is used through its shared INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HidePaymentMethodViewAccessor extends PropertyReference1Impl {
    public static final HidePaymentMethodViewAccessor INSTANCE = new HidePaymentMethodViewAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getHidePaymentMethodView();
    }

    public HidePaymentMethodViewAccessor() {
        super(SkuState.class, "hidePaymentMethodView", "getHidePaymentMethodView()Ljava/lang/Object;", 0);
    }
}
