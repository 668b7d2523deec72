/*
 * Presents the bill section of the order submit page on top of its view model. It reports the save
 * node type, builds the bill info parameter map from the view model's data channel, and returns
 * empty text for the empty state. The shared submit-params builder fills the parameters first,
 * then currency and discounted amount parsed from the platform promotion banner's JSON are merged
 * over them.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlatformPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionBanner;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class OrderSubmitBillComponent extends AssemPresenter<OrderSubmitAssemViewModel> implements OrderSubmitBillContract {
    @Override
    public final int saveNodeType() {
        // Returns the ordinal of SAVE, so reordering the ContinueAction constants changes this
        // value.
        return ContinueAction.SAVE.ordinal();
    }

    @Override
    public final HashMap<String, Object> buildBillInfoParams(boolean isSubmit) {
        BillInfoData billInfoData = ((OrderSubmitAssemViewModel) getViewModel()).dataChannel;
        // With no data channel a new empty map is used, so the merge below always has a mutable
        // map to write into; isSubmit only reaches the shared builder.
        HashMap<String, Object> params = billInfoData != null ? OrderSubmitBillKt.buildSubmitParams(billInfoData, (OrderSubmitAssemViewModel) getViewModel(), isSubmit) : new HashMap<>();
        
        // Copies currency and discounted amount from the promotion banner's daInfo
        BillInfoData viewModelInfo = ((OrderSubmitAssemViewModel) getViewModel()).dataChannel;
        // Any null link in the data channel, promotion or banner chain leaves daInfo null.
        String daInfo = null;
        if (viewModelInfo != null) {
            PlatformPromotion platformPromo = viewModelInfo.platformPromotion;
            if (platformPromo != null) {
                PromotionBanner banner = platformPromo.promotionBanner;
                if (banner != null) {
                    daInfo = banner.daInfo;
                }
            }
        }
        HashMap<String, Object> daInfoMap = JsonMapUtils6.parseMap(daInfo);
        // A null result from parsing daInfo skips the merge and returns the base params unchanged.
        if (daInfoMap != null) {
            // Only the two keys are copied, and only when non-null; a copied key overwrites a
            // same-named entry from the submit params, while a missing one leaves that entry as it
            // was.
            HashMap<String, Object> extraParams = new LinkedHashMap<>();
            Object currency = daInfoMap.get("currency");
            if (currency != null) {
                extraParams.put("currency", currency);
            }
            Object discountedAmount = daInfoMap.get("discounted_amount");
            if (discountedAmount != null) {
                extraParams.put("discounted_amount", discountedAmount);
            }
            params.putAll(extraParams);
        }
        return params;
    }

    @Override
    public final SpannableStringBuilder buildEmptyText(Context context, AddressInfo3 addressInfo3) {
        // Always an empty span, whatever the context or address.
        return new SpannableStringBuilder("");
    }
}
