/*
 * Adds the pack's PromotionWaist DTO to the list unchanged, as the only item, with no wrapping and
 * no divider. A null promotionWaist gives an empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist;

import java.util.ArrayList;
import java.util.List;

// ---------------------------------------------------------------------------
// PromotionWaistModuleProvider – Provides PromotionWaist VO when the PDP pack
// struct contains a non-null [promotionWaist] section.
// ---------------------------------------------------------------------------

public final class PromotionWaistModuleProvider
        extends app.ui.ModuleProviderBase {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        ListBodyParams bodyParams = (ListBodyParams) params;
        ArrayList<Object> list = new ArrayList<Object>();
        // bodyParams.packStruct must be non-null; a null pack throws NullPointerException before
        // the section check.
        PromotionWaist promotionWaist = bodyParams.packStruct.promotionWaist;
        if (promotionWaist != null) {
            list.add(promotionWaist);
            return list;
        }
        return list;
    }
}
