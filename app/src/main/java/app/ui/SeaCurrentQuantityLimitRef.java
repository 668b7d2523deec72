package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

/**
 * Property reference to the sea SkuState's currentQuantityLimit getter.
 */
public final class SeaCurrentQuantityLimitRef extends PropertyReference {
    public static final SeaCurrentQuantityLimitRef INSTANCE;

    static {
        INSTANCE = new SeaCurrentQuantityLimitRef();
    }

    public SeaCurrentQuantityLimitRef() {
        // The descriptor must match the getter, which returns a QuantityLimit.
        super(SkuState.class, "currentQuantityLimit", "getCurrentQuantityLimit()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/vm/QuantityLimit;", 0);
    }

    @Override  // X.PropertyReference
    public final Object get(Object state) {
        // Any state that is not a sea SkuState fails the cast.
        return ((SkuState)state).getCurrentQuantityLimit();
    }
}
