/*
 * Property reference that reads currentImage from the sea-package SkuState, giving generic access
 * to it through get(Object).
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class CurrentImageProperty extends StatePropertyReference {
    public static final CurrentImageProperty INSTANCE = new CurrentImageProperty();

    public CurrentImageProperty() {
        super(SkuState.class, "currentImage", "getCurrentImage()Lcom/ss/android/ugc/aweme/ecommerce/service/vo/Image;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-SkuState argument fails this cast with ClassCastException.
        return ((SkuState) obj).getCurrentImage();
    }
}
