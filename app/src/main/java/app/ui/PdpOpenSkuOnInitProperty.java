/*
 * Kotlin property reference to PdpMainState's openSkuOnInit, shared through INSTANCE; get casts
 * the receiver and returns that Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpOpenSkuOnInitProperty extends PropertyReference1Impl {
    public static final PdpOpenSkuOnInitProperty INSTANCE = new PdpOpenSkuOnInitProperty();

    @Override
    public final Object get(Object obj) {
        // The getter's type is a boxed Boolean, so the returned value can be null.
        return ((PdpMainState) obj).getOpenSkuOnInit();
    }

    public PdpOpenSkuOnInitProperty() {
        // The signature records the java.lang.Boolean return type.
        super(PdpMainState.class, "openSkuOnInit", "getOpenSkuOnInit()Ljava/lang/Boolean;", 0);
    }
}
