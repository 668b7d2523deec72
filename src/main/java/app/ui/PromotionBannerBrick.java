/*
 * Builds one non-pinned promotion banner item from the product pack's promotion entrance, passing
 * false as the last argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionEntrance;

import java.util.ArrayList;
import java.util.List;

public final class PromotionBannerBrick extends BaseModule {
    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        ProductPackParams params = (ProductPackParams) paramsObj;
        List result = new ArrayList<>();
        if (params.skipped) return result;
        PromotionEntrance topBanner = params.productPack.promotionEntrance;
        // Only entrance styles 1, 2 and 3 produce a banner. A null style or any other value, such
        // as 4, leaves the list empty, as does a skipped call.
        if (topBanner != null
                && topBanner.entranceStyle != null
                && (topBanner.entranceStyle == 1 || topBanner.entranceStyle == 2 || topBanner.entranceStyle == 3)) {
            PromotionResourceBannerVO vo = new PromotionResourceBannerVO(topBanner.bannerInfo, topBanner.buttonText,
                    topBanner.schema, topBanner.entranceStyle, false);
            result.add(vo);
        }
        return result;
    }
}
