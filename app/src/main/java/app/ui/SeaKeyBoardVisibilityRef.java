/*
 * Kotlin property reference object for SkuState's boxed Boolean keyBoardVisibility, shared through
 * one INSTANCE made at class load.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaKeyBoardVisibilityRef extends PropertyReference1Impl {
    public static final SeaKeyBoardVisibilityRef INSTANCE;

    static {
        INSTANCE = new SeaKeyBoardVisibilityRef();
    }

    public SeaKeyBoardVisibilityRef() {
        // The property name and getter descriptor have to match SkuState's real property for
        // Kotlin reflection to resolve it.
        super(SkuState.class, "keyBoardVisibility", "getKeyBoardVisibility()Ljava/lang/Boolean;", 0);
    }

    @Override  // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object state) {
        return ((SkuState)state).getKeyBoardVisibility();
    }
}
