/*
 * Function that fills one tracking row, a HashMap, with rank, promotion, status and discount data
 * for a SKU, then merges caller-supplied fields and any parsed notice data; later writes overwrite
 * earlier keys.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.QuantityControlInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductRankMapper extends LambdaBase implements Function1 {

    public final int rankIndex;
    public final SkuInfoVO sku;
    public final Map<String, Object> extraFields;

    public ProductRankMapper(int rankIndex, SkuInfoVO sku, Map<String, ? extends Object> extraFields) {
        super(1);
        this.rankIndex = rankIndex;
        this.sku = sku;
        this.extraFields = (Map<String, Object>) extraFields;
    }

    @Override
    public Object invoke(Object target) {
        HashMap row = (HashMap) target;
        // combo_rank is one-based: a rankIndex of 0 is written as 1.
        int size = rankIndex + 1;
        row.put("is_clickable", 0);
        row.put("combo_rank", size);
        PromotionTracker tracker = PromotionTracker.INSTANCE;
        String sellerId = sku.sellerId;
        String productId = sku.productId;
        tracker.getClass();


        // rank is the count stored in PromotionTracker.counts under sellerId, underscore,
        // productId, e.g. "s1_p9", or 0 when there is none.
        Integer counts = (Integer) MapAccess.get(
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sellerId).append('_').append(productId)),
                PromotionTracker.counts);
        row.put("rank", counts != null ? counts.intValue() : 0);
        row.put("product_promotion_tag", PromotionTracker.buildDaInfo(sku));
        row.put("rights_content", PromotionTracker.buildRightsContent(sku));
        String status = sku.status;


        boolean isNotEmpty = StringParser.isNotEmpty(status);
        row.put("product_status", isNotEmpty ? "1" : "0");
        String discount = sku.discount;

        boolean isNotEmpty2 = StringParser.isNotEmpty(discount);
        // discount_ratio is written only when discount is non-empty and extra holds
        // discount_percentage; e.g. "15" parses to 15.0, divides to 0.15 and is formatted "0.15".
        if (isNotEmpty2) {
            Map<String, String> extraMap = sku.extra;
            String str = extraMap != null ? extraMap.get("discount_percentage") : null;
            if (str != null) {

                double parseDouble = CastDoubleProtector.parseDouble(str);

                row.put("discount_ratio", SharedUtils.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(parseDouble / 100.0d)}, 1)));
            }
        }

        // extraFields are copied after the computed keys, so they override them; a null map adds
        // nothing.
        Map<String, Object> map = this.extraFields;
        if (map != null) {
            for (Map.Entry entry : map.entrySet()) {
                row.put(entry.getKey(), entry.getValue());
            }
        }

        QuantityControlInfo controlInfo = sku.quantityControlInfo;
        if (controlInfo != null) {


            String noticeDaInfo = controlInfo.noticeDaInfo;
            if (noticeDaInfo != null) {

                // Parsed notice data goes in last and overrides every earlier key, extraFields
                // included; a null parse result is skipped.
                HashMap<String, Object> parsedMap = JsonMapParser.parseMap(noticeDaInfo);
                if (parsedMap != null) {
                    row.putAll(parsedMap);
                }
            }
        }


        return Unit.INSTANCE;

    }
}
