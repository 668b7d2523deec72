/*
 * Kotlin property reference object for SkuState's counterDescription, with one shared INSTANCE
 * created at class load.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaCounterDescriptionRef extends PropertyReference1Impl {
    public static final SeaCounterDescriptionRef INSTANCE;

    static {
        INSTANCE = new SeaCounterDescriptionRef();
    }

    public SeaCounterDescriptionRef() {
        super(SkuState.class, "counterDescription", "getCounterDescription()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/dto/CounterDescription;", 0);
    }

    @Override  // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object state) {
        // The cast is unchecked, so an argument that is not a SkuState throws ClassCastException;
        // the value comes straight from the getter.
        return ((SkuState)state).getCounterDescription();
    }
}
