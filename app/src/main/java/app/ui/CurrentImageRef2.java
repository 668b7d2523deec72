/*
 * Separate singleton property reference to SkuState's currentImage; get calls the getter directly
 * after a cast, and the name and signature given to super describe the property.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class CurrentImageRef2 extends PropertyReference1Impl {
    public static final CurrentImageRef2 INSTANCE = new CurrentImageRef2();

    public CurrentImageRef2() {
        super(SkuState.class, "currentImage", "getCurrentImage()Lcom/ss/android/ugc/aweme/ecommerce/service/vo/Image;", 0);
    }

    @Override
    public final Object get(Object skuState) {
        return ((SkuState) skuState).getCurrentImage();
    }
}
