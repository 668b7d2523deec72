/*
 * Shared read-only reference to SkuState.carouselNeedToScrollToFirst. get returns the nullable
 * Boolean from getCarouselNeedToScrollToFirst, and the super call passes the owner class, property
 * name and getter signature with flag 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CarouselNeedToScrollToFirstAccessor extends PropertyReference1Impl {
    public static final CarouselNeedToScrollToFirstAccessor INSTANCE = new CarouselNeedToScrollToFirstAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getCarouselNeedToScrollToFirst();
    }

    public CarouselNeedToScrollToFirstAccessor() {
        super(SkuState.class, "carouselNeedToScrollToFirst", "getCarouselNeedToScrollToFirst()Ljava/lang/Boolean;", 0);
    }
}
