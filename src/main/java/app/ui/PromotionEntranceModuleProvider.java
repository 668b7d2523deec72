/*
 * Emits one SeaPromotionEntranceInfo, mapped from the pack's promotionEntrance by
 * PromotionEntranceMapper, or an empty list when there is no entrance. It reads the same field as
 * the banner provider but produces a different view object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionEntrance;

import java.util.ArrayList;
import java.util.List;

// ---------------------------------------------------------------------------
// PromotionEntranceModuleProvider – Provides SeaPromotionEntranceInfo when
// the PDP pack struct contains a non-null [promotionEntrance] section.
// ---------------------------------------------------------------------------

public final class PromotionEntranceModuleProvider
        extends app.ui.ModuleProviderBase {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        ListBodyParams bodyParams = (ListBodyParams) params;
        ArrayList<Object> list = new ArrayList<Object>();
        // packStruct must be non-null. The mapper is reached only with a non-null entrance, which
        // it requires.
        PromotionEntrance entrance = bodyParams.packStruct.promotionEntrance;
        if (entrance != null) {
            list.add(app.ui.PromotionEntranceMapper.toEntranceModel(entrance));
            return list;
        }
        return list;
    }
}
