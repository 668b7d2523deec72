/*
 * Flattens the SKU lists of all shop digests into one list of AddressPromotionSku. Each entry
 * takes the SKU's product id, SKU id and source info, plus the seller id of the shop it came from.
 * A null shop list, or a shop whose SKU list is null, adds nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressPromotionSku;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopDigest;

import java.util.ArrayList;
import java.util.List;

public final class AddressPromotionSkuMapper {

    public static final List<AddressPromotionSku> toPromotionSkus(List<OrderShopDigest> shops) {
        ArrayList<AddressPromotionSku> result = new ArrayList<>();
        if (shops != null) {
            for (OrderShopDigest orderShopDigest : shops) {
                List<OrderSKUDTO> list = orderShopDigest.getOrderSKUs();
                if (list != null) {
                    for (OrderSKUDTO skuDto : list) {
                        result.add(new AddressPromotionSku(
                                skuDto.productId,
                                skuDto.skuId,
                                orderShopDigest.getSellerId(),
                                skuDto.sourceInfo
                        ));
                    }
                }
            }
        }
        // Never null. The result is an empty list when shops is null or holds no SKUs.
        return result;
    }

}
