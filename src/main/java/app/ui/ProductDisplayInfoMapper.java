/*
 * Builds the SeaWaistInfo for a product, taking price data from the selected SKU when one is given
 * and from the product's base price info otherwise. Both branches fill the same WaistPriceModel
 * fields with fallbacks: "--" for a missing real price and "" for a missing original price or
 * discount. productId, promotionWaist, panelSchema and showHotZone are then read from
 * productPackStruct the same way in both cases.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;

import java.util.List;

public final class ProductDisplayInfoMapper {
    /**
     * productPackStruct must be non-null, since it is read on every path; skuItem may be null.
     */
    public static final SeaWaistInfo buildProductInfo(ProductPackStruct productPackStruct, SkuItem skuItem) {
        WaistPriceModel priceModel;
        String str = null;
        if (skuItem != null) {
            SkuPrice sp = skuItem.price;
            String realPriceStr;
            String originPrice;
            Boolean needIcon;
            String discount;
            List<PromotionLabel> promotionLabels;
            if (sp != null) {
                Price realPrice = sp.realPrice;
                // realPriceStr is assigned inside the condition, so it keeps the SKU price string
                // when both realPrice and its string exist; otherwise it becomes "--".
                if (realPrice != null && (realPriceStr = realPrice.getPriceStr()) != null) {
                    // realPriceStr holds the SKU's price string
                } else {
                    realPriceStr = "--";
                }
            } else {
                realPriceStr = "--";
            }
            if (sp != null) {
                originPrice = sp.originalPrice;
                if (originPrice == null) {
                    originPrice = "";
                }
            } else {
                originPrice = "";
            }
            needIcon = skuItem.needIcon;
            // A missing needIcon becomes false on this path.
            boolean needIcon2 = needIcon != null ? needIcon : false;
            if (sp != null) {
                discount = sp.discount;
                if (discount == null) {
                    discount = "";
                }
            } else {
                discount = "";
            }
            if (sp != null) {
                PromotionLabelVO plv = sp.priceLabels;
                promotionLabels = plv != null ? plv.promotionLabels : null;
            } else {
                promotionLabels = null;
            }
            Boolean bool2 = Boolean.TRUE;
            // This path always passes a null pricePrefix and TRUE as the last argument, where the
            // product path passes FALSE.
            priceModel = new WaistPriceModel(realPriceStr, originPrice, discount, sp != null ? sp.daInfo : null, needIcon2, null, promotionLabels, bool2);
        } else {
            // Each field re-reads baseInfo and priceInfo with its own null checks, so a missing
            // baseInfo or priceInfo gives "--" for the price, "" for the original price and
            // discount, and null for the rest.
            ProductBase pb = productPackStruct.baseInfo;
            String realPriceStr;
            String originPrice;
            Boolean needIcon;
            String discount;
            String daInfo;
            String pricePrefix;
            List<PromotionLabel> promotionLabels;
            if (pb != null) {
                ProductPrice pp = pb.priceInfo;
                if (pp != null && (realPriceStr = pp.realPrice) != null) {
                    // realPriceStr holds the product's price string
                } else {
                    realPriceStr = "--";
                }
            } else {
                realPriceStr = "--";
            }
            if (pb != null) {
                ProductPrice pp = pb.priceInfo;
                // Falls back to "" when baseInfo, priceInfo or originPrice is null.
                originPrice = (pp != null && (originPrice = pp.originPrice) != null) ? originPrice : "";
            } else {
                originPrice = "";
            }
            if (pb != null) {
                ProductPrice pp = pb.priceInfo;
                // Unlike the SKU path, needIcon stays null when it is missing instead of becoming
                // false.
                needIcon = pp != null ? pp.needIcon : null;
            } else {
                needIcon = null;
            }
            if (pb != null) {
                ProductPrice pp = pb.priceInfo;
                discount = (pp != null && (discount = pp.discount) != null) ? discount : "";
            } else {
                discount = "";
            }
            if (pb != null) {
                ProductPrice pp = pb.priceInfo;
                daInfo = pp != null ? pp.daInfo : null;
            } else {
                daInfo = null;
            }
            if (pb != null) {
                ProductPrice pp = pb.priceInfo;
                pricePrefix = pp != null ? pp.pricePrefix : null;
            } else {
                pricePrefix = null;
            }
            if (pb != null) {
                ProductPrice pp = pb.priceInfo;
                if (pp != null) {
                    PromotionLabelVO plv = pp.priceLabels;
                    promotionLabels = plv != null ? plv.promotionLabels : null;
                } else {
                    promotionLabels = null;
                }
            } else {
                promotionLabels = null;
            }
            priceModel = new WaistPriceModel(realPriceStr, originPrice, discount, daInfo, needIcon, pricePrefix, promotionLabels, Boolean.FALSE);
        }

        String productId = productPackStruct.productId;
        PromotionWaist pw = productPackStruct.promotionWaist;
        ProductBase pb2 = productPackStruct.baseInfo;
        // panelSchema comes from the product's base price info even when a SKU was given; str
        // stays null if baseInfo or priceInfo is missing.
        if (pb2 != null) {
            ProductPrice pp = pb2.priceInfo;
            String panelSchema = pp != null ? pp.panelSchema : null;
            str = panelSchema;
        }
        Boolean showHotZone = false;
        ProductBase pb3 = productPackStruct.baseInfo;
        if (pb3 != null) {
            ProductPrice pp = pb3.priceInfo;
            // A null priceInfo or a null flag gives null here, which the next check turns into
            // false; without baseInfo, the initial false stands.
            showHotZone = pp != null ? pp.showHotZone : null;
            if (showHotZone == null) {
                showHotZone = false;
            }
        }
        // productId and promotionWaist are passed through unchecked, so either may be null.
        return new SeaWaistInfo(productId, priceModel, pw, str, showHotZone);
    }
}
