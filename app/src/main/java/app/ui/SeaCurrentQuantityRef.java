package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

/**
 * Property reference to the sea SkuState's currentQuantity getter.
 */
public final class SeaCurrentQuantityRef extends PropertyReference {
    public static final SeaCurrentQuantityRef INSTANCE;

    static {
        INSTANCE = new SeaCurrentQuantityRef();
    }

    public SeaCurrentQuantityRef() {
        // The descriptor must match the getter, which returns a kotlin Pair.
        super(SkuState.class, "currentQuantity", "getCurrentQuantity()Lkotlin/Pair;", 0);
    }

    @Override  // X.PropertyReference
    public final Object get(Object state) {
        // Non-sea states fail the cast.
        return ((SkuState)state).getCurrentQuantity();
    }
}
