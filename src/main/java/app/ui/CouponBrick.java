/*
 * Turns the product pack's coupon promotion into a single PdpCouponPromotionVO item, or returns an
 * empty list when params are skipped or no promotion is present.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CouponPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 优惠券信息
 */
public final class CouponBrick extends BaseModule {

    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        ProductPackParams params = (ProductPackParams) paramsObj;
        final ArrayList items = new ArrayList();
        ProductPackStruct data = params.productPack;

        if (params.skipped) {
            return items;
        }
        // The pack is dereferenced only after the skip check, so a skipped call tolerates a null
        // productPack.
        CouponPromotion coupon = data.couponPromotion;
        if (coupon != null) {
            PdpCouponPromotionVO couponPromotionVO = new PdpCouponPromotionVO(coupon);
            items.add(couponPromotionVO);
        }

        return items;
    }
}
