/*
 * Kotlin property reference object for SkuState's isQuantityEditable flag, shared through
 * INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaQuantityEditableRef extends PropertyReference1Impl {
    public static final SeaQuantityEditableRef INSTANCE;

    static {
        INSTANCE = new SeaQuantityEditableRef();
    }

    public SeaQuantityEditableRef() {
        super(SkuState.class, "isQuantityEditable", "isQuantityEditable()Z", 0);
    }

    @Override  // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object state) {
        // The getter returns a primitive boolean (descriptor Z), which is autoboxed to Boolean to
        // fit the Object return type.
        return ((SkuState)state).isQuantityEditable();
    }
}
