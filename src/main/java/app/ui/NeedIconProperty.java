/*
 * Property reference that reads needIcon from the sea-package SkuState.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class NeedIconProperty extends StatePropertyReference {
    public static final NeedIconProperty INSTANCE = new NeedIconProperty();

    public NeedIconProperty() {
        // The descriptor names boxed java.lang.Boolean, not primitive Z, and it must stay in step
        // with the real getter.
        super(SkuState.class, "needIcon", "getNeedIcon()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getNeedIcon();
    }
}
