/*
 * Singleton Kotlin property reference for SkuState's carouselImages list. get casts the receiver
 * to SkuState and calls getCarouselImages, so any other receiver type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CarouselImageListAccessor extends PropertyReference1Impl {
    public static final CarouselImageListAccessor INSTANCE = new CarouselImageListAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getCarouselImages();
    }

    public CarouselImageListAccessor() {
        super(SkuState.class, "carouselImages", "getCarouselImages()Ljava/util/List;", 0);
    }
}
