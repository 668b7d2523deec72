/*
 * Kotlin property reference that reads a SkuState's currentImage, an Image; the static INSTANCE is
 * created once, when the class loads.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class CurrentImageRef extends PropertyReference1Impl {
    public static final CurrentImageRef INSTANCE = new CurrentImageRef();

    public CurrentImageRef() {
        super(SkuState.class, "currentImage", "getCurrentImage()Lcom/ss/android/ugc/aweme/ecommerce/service/vo/Image;", 0);
    }

    @Override
    public final Object get(Object skuState) {
        return ((SkuState) skuState).getCurrentImage();
    }
}
