/*
 * Singleton property reference over RegionHeaderHolder's detailResponse field. It passes the owner
 * class, property name and getter signature to _18oh, and get reads the field straight from the
 * receiver.
 */
package app.ui;

import X._18oh;

public final class DetailResponseAsyncProperty extends _18oh {
    public static final DetailResponseAsyncProperty INSTANCE = new DetailResponseAsyncProperty();

    public DetailResponseAsyncProperty() {
        super(RegionHeaderHolder.class, "detailResponse", "getDetailResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a RegionHeaderHolder, otherwise the cast throws ClassCastException.
        return ((RegionHeaderHolder) receiver).detailResponse;
    }
}
