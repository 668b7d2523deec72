/*
 * Property reference that reads needIcon from the sea-package SkuState, like NeedIconProperty; the
 * descriptor types it as boxed Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class NeedIconAltProperty extends StatePropertyReference {
    public static final NeedIconAltProperty INSTANCE = new NeedIconAltProperty();

    public NeedIconAltProperty() {
        super(SkuState.class, "needIcon", "getNeedIcon()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Non-SkuState arguments fail this cast.
        return ((SkuState) obj).getNeedIcon();
    }
}
