/*
 * Read-only property reference held in a shared INSTANCE. get returns the carousel image list of
 * the SkuState passed in, and the constructor records owner, name and JVM getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CarouselImagesAccessor extends PropertyReference1Impl {
    public static final CarouselImagesAccessor INSTANCE = new CarouselImagesAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getCarouselImages();
    }

    public CarouselImagesAccessor() {
        super(SkuState.class, "carouselImages", "getCarouselImages()Ljava/util/List;", 0);
    }
}
