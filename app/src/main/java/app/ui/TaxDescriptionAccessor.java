/*
 * Singleton reference to SkuState.taxDescription. get casts the receiver to SkuState and returns
 * the String description, and the owner, name and getter signature are passed to the superclass.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TaxDescriptionAccessor extends PropertyReference1Impl {
    public static final TaxDescriptionAccessor INSTANCE = new TaxDescriptionAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getTaxDescription();
    }

    public TaxDescriptionAccessor() {
        super(SkuState.class, "taxDescription", "getTaxDescription()Ljava/lang/String;", 0);
    }
}
