/*
 * Turns the pack's promotionEntrance into a PromotionResourceBannerInfo, copying the banner info,
 * button text, schema and entrance style, with a fixed true flag. Without an entrance the list is
 * empty, and no divider is added in either case.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionEntrance;

import java.util.ArrayList;
import java.util.List;

// ---------------------------------------------------------------------------
// PromotionBannerModuleProvider – Provides PromotionResourceBannerInfo VO
// when the PDP pack struct contains a non-null [promotionEntrance] section.
// ---------------------------------------------------------------------------

public final class PromotionBannerModuleProvider
        extends app.ui.ModuleProviderBase {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        ListBodyParams bodyParams = (ListBodyParams) params;
        ArrayList<Object> list = new ArrayList<Object>();
        // bodyParams.packStruct must be non-null; a null pack throws NullPointerException here.
        PromotionEntrance promotionEntrance = bodyParams.packStruct.promotionEntrance;
        if (promotionEntrance != null) {
            list.add(new PromotionResourceBannerInfo(promotionEntrance.bannerInfo, promotionEntrance.buttonText, promotionEntrance.schema, promotionEntrance.entranceStyle, true));
            return list;
        }
        return list;
    }
}
