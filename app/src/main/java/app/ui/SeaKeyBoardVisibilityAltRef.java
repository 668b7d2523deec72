/*
 * Kotlin property reference object for SkuState's boxed Boolean keyBoardVisibility, built the same
 * way as SeaKeyBoardVisibilityRef and shared through INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaKeyBoardVisibilityAltRef extends PropertyReference1Impl {
    public static final SeaKeyBoardVisibilityAltRef INSTANCE;

    static {
        INSTANCE = new SeaKeyBoardVisibilityAltRef();
    }

    public SeaKeyBoardVisibilityAltRef() {
        super(SkuState.class, "keyBoardVisibility", "getKeyBoardVisibility()Ljava/lang/Boolean;", 0);
    }

    @Override  // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object state) {
        // An argument that is not a SkuState fails the cast with ClassCastException.
        return ((SkuState)state).getKeyBoardVisibility();
    }
}
