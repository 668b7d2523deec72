/*
 * Backs three one-argument callbacks over order-submission product data. Type 0 fills a HashMap of
 * product tracking parameters from a ClickCallback, a CouponAssemContext and an extra map. Types 1
 * and 2 each take an OrderSubmitState and return the result of OrderSubmitState.copy built from it
 * with discount or image data. The four fields are slots whose meaning depends on the constructor,
 * and each method casts them for its type, so the type passed must match the constructor or a
 * ClassCastException follows.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderSetting;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionSellingPoint;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLogo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProductParamsMapper extends LambdaBase implements Function1 {

    // Selects which lambda body invoke() runs
    public final int type;

    /**
     * Extra parameter map for type 0, DiscountItem for type 1, OrderSummaryData2 for type 2.
     */
    public Object mapping;

    /**
     * Passed at the same position to both copy calls, and for type 0 forces
     * if_show_discounted_percentage to 0 when true.
     */
    public boolean hideDiscount;

    /**
     * ClickCallback, OrderSummaryData2 or a list, depending on the constructor.
     */
    public Object source;

    /**
     * CouponAssemContext, an Integer or a list whose first element is read as an Image, depending
     * on the constructor.
     */
    public Object settings;

    /**
     * Used for type 0: the callback becomes source, the coupon context becomes settings and the
     * map becomes mapping.
     */
    public ProductParamsMapper(ClickCallback clickCallback, CouponAssemContext couponAssemContext, boolean z, Map map, int i) {
        super(1);
        this.type = i;
        this.source = clickCallback;
        this.settings = couponAssemContext;
        this.hideDiscount = z;
        this.mapping = map;
    }

    public ProductParamsMapper(DiscountItem discountItem, OrderSummaryData2 orderSummaryData2, Integer num, boolean z, int i) {
        super(1);
        this.type = i;
        this.source = orderSummaryData2;
        this.settings = num;
        this.mapping = discountItem;
        this.hideDiscount = z;
    }

    public ProductParamsMapper(OrderSummaryData2 orderSummaryData2, List list, List list2, boolean z, int i) {
        super(1);
        this.type = i;
        this.source = list;
        this.settings = list2;
        this.mapping = orderSummaryData2;
        this.hideDiscount = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return buildProductParams(this, obj);
            case 1:
                return applyDiscountState(this, obj);
            case 2:
                return applyImageState(this, obj);
            // Types outside 0 to 2 return null.
            default:
                return null;
        }
    }

    /**
     * Fills the passed HashMap in place and returns Unit; keys written later replace earlier ones.
     */
    public static final Object buildProductParams(ProductParamsMapper _this, Object productParams) {
        Price realPrice;
        Price realPrice2;
        Price realPrice3;
        HashMap productParams2 = (HashMap) productParams;
        String str = null;
        productParams2.put("show_original_price_value", ((ClickCallback) _this.source).showOriginalPriceValue);
        SkuPrice skuPrice = ((ClickCallback) _this.source).skuPrice;
        // Both price values come from skuPrice.realPrice, and each is null when skuPrice or its
        // realPrice is missing.
        productParams2.put("show_final_price_value", (skuPrice == null || (realPrice3 = skuPrice.realPrice) == null) ? null : realPrice3.getPriceVal());
        SkuPrice skuPrice2 = ((ClickCallback) _this.source).skuPrice;
        productParams2.put("sale_price", (skuPrice2 == null || (realPrice2 = skuPrice2.realPrice) == null) ? null : realPrice2.getPriceStr());
        String str2 = ((ClickCallback) _this.source).originalPrice;
        // original_price falls back to the real price string when the callback has none.
        if (str2 == null) {
            SkuPrice skuPrice3 = ((ClickCallback) _this.source).skuPrice;
            str2 = (skuPrice3 == null || (realPrice = skuPrice3.realPrice) == null) ? null : realPrice.getPriceStr();
        }
        productParams2.put("original_price", str2);
        SkuPrice skuPrice4 = ((ClickCallback) _this.source).skuPrice;
        productParams2.put("original_price_value", skuPrice4 != null ? skuPrice4.skuListPrice : null);
        SkuPrice skuPrice5 = ((ClickCallback) _this.source).skuPrice;
        if (skuPrice5 != null) {
            String discount = skuPrice5.discount;
            // The last character of a non-empty discount is dropped, so "30%" becomes "30"; a null
            // or empty discount leaves discount_percentage null.
            if (discount != null && StringUtils.isNotEmpty(discount)) {
                str = discount.substring(0, discount.length() - 1);
            }
        }
        productParams2.put("discount_percentage", str);
        SkuPrice skuPrice6 = ((ClickCallback) _this.source).skuPrice;
        Object afterCouponPriceIconType;
        // Label type 101 marks an after-coupon price
        outer:
        {
            inner:
            {
                // The scan stops at the first matching label and records
                // "after_coupon_price_icon". Every other outcome, including a missing skuPrice,
                // label object or list, falls through to the string "null" rather than a null
                // value.
                if (skuPrice6 != null) {
                    PromotionLabelVO priceLabels = skuPrice6.priceLabels;
                    if (priceLabels != null) {
                        List<PromotionLabel> promotionLabels = priceLabels.promotionLabels;
                        if (promotionLabels != null) {
                            Iterator<PromotionLabel> iterator = promotionLabels.iterator();
                            PromotionLabel element;
                            do {
                                if (!iterator.hasNext()) {
                                    break inner;
                                }
                                element = iterator.next();
                            } while (element.getType() != 101);
                            if (element != null) {
                                afterCouponPriceIconType = "after_coupon_price_icon";
                                break outer;
                            }
                        }
                    }
                }
            }
            afterCouponPriceIconType = "null";
        }
        productParams2.put("after_coupon_price_icon_type", afterCouponPriceIconType);
        // settings must be non-null here because its orderSetting is read directly; a missing
        // orderSetting leaves skuCardStyle null.
        MainOrderSetting orderSetting = ((CouponAssemContext) _this.settings).orderSetting;
        Integer skuCardStyle = orderSetting != null ? orderSetting.skuCardStyle : null;
        // Worked case: skuCardStyle 1, hideDiscount false, originalPrice "20.00" and discount
        // "10%" give 1; a null style, style 2 or hideDiscount true give 0.
        productParams2.put("if_show_discounted_percentage", skuCardStyle != null && skuCardStyle == 1 && !_this.hideDiscount && StringUtils.isNotEmpty(((ClickCallback) _this.source).originalPrice) && ((ClickCallback) _this.source).discount != null && StringUtils.isNotEmpty(((ClickCallback) _this.source).discount) ? 1 : 0);
        Map extra = ((ClickCallback) _this.source).extra;
        if (extra != null) {
            // Extra entries go in before the tags below, so a computed key such as stock_num
            // replaces the same key from extra.
            productParams2.putAll(extra);
        }

        String joined;
        List<PromotionLogo> list = ((ClickCallback) _this.source).promotionLogos;
        // Logos are joined with commas, and the key is set only when the logo list is present.
        if (list != null && (joined = ListUtils10.joinToString(list, ",", null, null, ConstantHolder.getLambda(8), 30)) != null) {
            productParams2.put("product_promotion_tag", joined);
        }

        List<PromotionSellingPoint> list2 = ((ClickCallback) _this.source).promotionSellingPoints;
        // Selling points are joined the same way into label_type.
        if (list2 != null && (joined = ListUtils10.joinToString(list2, ",", null, null, ConstantHolder.getLambda(9), 30)) != null) {
            productParams2.put("label_type", joined);
        }

        Integer num2 = ((ClickCallback) _this.source).stock;
        // Each of the four numeric tags is written only when the callback has a value for it.
        if (num2 != null)
            productParams2.put("stock_num", num2.intValue());

        Integer num3 = ((ClickCallback) _this.source).salesRating;
        if (num3 != null)
            productParams2.put("sales_rating_tag", num3.intValue());

        Integer num4 = ((ClickCallback) _this.source).productSales;
        if (num4 != null)
            productParams2.put("product_sales", num4.intValue());

        Float num5 = ((ClickCallback) _this.source).productRating;
        if (num5 != null)
            productParams2.put("product_rating", num5.floatValue());

        UserRight userRight = ((ClickCallback) _this.source).userRight;
        if (userRight != null) {
            Collection userRightNames;
            List<UserRightDetail> userRightDetails = userRight.userRightDetails;
            // Each right contributes its nameEn; a missing detail list counts as empty, so
            // rights_tag is still put whenever userRight exists.
            if (userRightDetails != null) {
                ArrayList<String> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(userRightDetails, 10));
                userRightNames = arrayList;
                for (UserRightDetail userRightDetail : userRightDetails) {
                    arrayList.add(userRightDetail.nameEn);
                }
            } else {
                userRightNames = EmptyList2.INSTANCE;
            }

            Iterable priceRightNames;
            List<UserRightDetail> priceRightDetails = userRight.priceRightDetails;
            if (priceRightDetails != null) {
                ArrayList<String> arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(priceRightDetails, 10));
                priceRightNames = arrayList2;
                for (UserRightDetail userRightDetail2 : priceRightDetails) {
                    arrayList2.add(userRightDetail2.nameEn);
                }
            } else {
                priceRightNames = EmptyList2.INSTANCE;
            }

            // Price-right names and user-right names are combined through ListUtils10.plus and
            // joined with commas into one tag.
            String rightsTag = ListUtils10.joinToString(ListUtils10.plus(priceRightNames, userRightNames), ",", null, null, null, 62);
            productParams2.put("rights_tag", rightsTag);
        }

        Map map = (Map) _this.mapping;
        // Entries from the constructor map are copied last and override any key set above.
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                productParams2.put(entry.getKey(), entry.getValue());
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Hands the incoming state to OrderSubmitState.copy with the summary data, the Integer from
     * settings, the DiscountItem and hideDiscount, and returns its result.
     */
    public static final Object applyDiscountState(ProductParamsMapper _this, Object obj) {
        // The trailing ints are the default-argument bitmasks of the copy
        return OrderSubmitState.copy((OrderSubmitState) obj, 0, null, (OrderSummaryData2) _this.source, false, null, null, null, null, null, null, null, null,
                (Integer) _this.settings, 0, null, null, 0, null, null, false, false, false, null, null, false, null, null, null,
                null, false, null, false, (DiscountItem) _this.mapping, null, null, false, null, null, null, null, false, false, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false,
                null, false, null, 0, _this.hideDiscount, null, null, false, null, null, null, false, null, false, null, null, false,
                null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null, null, null,
                null, null, null, null, false, null, null, null, null, false, null, null, false, null, -4101, -5, -65,
                262143);
    }

    public static final Object applyImageState(ProductParamsMapper _this, Object obj) {
        // A null list is replaced by an empty one before being handed to copy.
        List list = (List) _this.source;
        if (list == null)
            list = EmptyList2.INSTANCE;

        // Only the first element of the settings list is passed, as an Image; a null list passes
        // null.
        List list2 = (List) _this.settings;
        // Besides the list, summary data and hideDiscount, this call passes Boolean.TRUE at a
        // position where applyDiscountState passes null.
        return OrderSubmitState.copy((OrderSubmitState) obj, 0, list, (OrderSummaryData2) _this.mapping, false, null, null, null, null, null, null, null, null, null, 0, null,
                null, 0, null, null, false, false, false, null, null, false, null, null, null, null, false, null, false,
                null, null, null, false, null, null, null, null, false, false, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, false, null, null, false, null, false, null, 0, _this.hideDiscount, null,
                null, false, null, null, null, false, null, false, null, null, false, null, null, null, null, null,
                null, null, null, false, 0, null, null, null, list2 != null ? (Image) ListUtils10.getOrNull(0, list2) : null, null, null, null, null, null, null, null, false,
                null, Boolean.TRUE, null, null, false, null, null, false, null, -7, -1, -65, 261118);
    }
}
