/*
 * Exposes the int scrollOrientation of the sku.vm SkuState through a shared Kotlin property
 * reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuScrollOrientationProperty extends PropertyReference1Impl {
    public static final SkuScrollOrientationProperty INSTANCE = new SkuScrollOrientationProperty();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((SkuState) obj).getScrollOrientation());
    }

    public SkuScrollOrientationProperty() {
        super(SkuState.class, "scrollOrientation", "getScrollOrientation()I", 0);
    }
}
