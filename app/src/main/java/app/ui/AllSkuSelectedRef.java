/*
 * Wraps SkuState's getAllSkuSelected as a Kotlin property reference with one shared static
 * INSTANCE, so callers can read the nullable Boolean from a state.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class AllSkuSelectedRef extends PropertyReference1Impl {
    public static final AllSkuSelectedRef INSTANCE = new AllSkuSelectedRef();

    public AllSkuSelectedRef() {
        super(SkuState.class, "allSkuSelected", "getAllSkuSelected()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getAllSkuSelected();
    }
}
