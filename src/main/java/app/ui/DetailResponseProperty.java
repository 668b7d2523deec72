/*
 * Singleton property reference with the same owner, name, signature and getter as
 * DetailResponseAsyncProperty. get returns the receiver's detailResponse field.
 */
package app.ui;

import X._18oh;

public final class DetailResponseProperty extends _18oh {
    public static final DetailResponseProperty INSTANCE = new DetailResponseProperty();

    public DetailResponseProperty() {
        super(RegionHeaderHolder.class, "detailResponse", "getDetailResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Throws ClassCastException if the receiver is not a RegionHeaderHolder.
        return ((RegionHeaderHolder) receiver).detailResponse;
    }
}
