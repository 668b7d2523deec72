/*
 * Exposes the int scrollOffset of the sku.vm SkuState as a singleton Kotlin property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuScrollOffsetProperty extends PropertyReference1Impl {
    public static final SkuScrollOffsetProperty INSTANCE = new SkuScrollOffsetProperty();

    @Override
    public final Object get(Object state) {
        // Integer.valueOf boxes the int because get returns Object.
        return Integer.valueOf(((SkuState) state).getScrollOffset());
    }

    public SkuScrollOffsetProperty() {
        super(SkuState.class, "scrollOffset", "getScrollOffset()I", 0);
    }
}
