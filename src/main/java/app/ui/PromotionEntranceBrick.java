/*
 * Maps the product pack's promotion entrance, when present, to one item through
 * PromotionEntranceMapper with true as the flag; the skip state is not checked.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionEntrance;

import java.util.ArrayList;
import java.util.List;

public final class PromotionEntranceBrick extends BaseModule {
    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        ProductPackParams params = (ProductPackParams) paramsObj;
        List result = new ArrayList<>();
        PromotionEntrance pe = params.productPack.promotionEntrance;
        if (pe != null) {
            Object vo = PromotionEntranceMapper.toEntranceItem(pe, true);
            // The mapper's result is added even if it is null.
            result.add(vo);
        }
        return result;
    }
}
