/*
 * Singleton property reference to OrderSubmitState.bottomCashbackBanner. Its get casts the
 * argument to OrderSubmitState, so an argument of any other type throws ClassCastException.
 */
package app.ui;

public final class BottomCashbackBannerGetter extends PropertyReference {
    public static final BottomCashbackBannerGetter INSTANCE = new BottomCashbackBannerGetter();

    public BottomCashbackBannerGetter() {
        super(OrderSubmitState.class, "bottomCashbackBanner", "getBottomCashbackBanner()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/repository/dto/BottomCashbackBanner;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).bottomCashbackBanner;
    }
}
