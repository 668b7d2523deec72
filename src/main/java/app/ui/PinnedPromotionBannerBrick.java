/*
 * Turns the product pack's promotion entrance into one pinned PromotionResourceBannerVO, passing
 * true as the last argument. It checks neither the skip state nor the entrance style.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionEntrance;

import java.util.ArrayList;
import java.util.List;

public final class PinnedPromotionBannerBrick extends BaseModule {
    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        ProductPackParams params = (ProductPackParams) paramsObj;
        List result = new ArrayList<>();
        // params.productPack is dereferenced directly, so it must be non-null.
        PromotionEntrance topBanner = params.productPack.promotionEntrance;
        if (topBanner != null) {
            PromotionResourceBannerVO vo = new PromotionResourceBannerVO(topBanner.bannerInfo, topBanner.buttonText,
                    topBanner.schema, topBanner.entranceStyle, true);
            result.add(vo);
        }
        return result;
    }
}
