/*
 * Stateless static helpers for order submit data. Two of them write position-based indexes in
 * place into nested shop, order and SKU lists. buildAddOnSku rebuilds an add-on SKU's entrance
 * info JSON with tracking fields taken from bill info and the view model. findInsurance returns an
 * order's insurance entry only when several conditions hold.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonOrder;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderSku;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单条目索引工具（无状态）
 * - 店铺级索引：按数组顺序 1,2,3...
 * - SKU 级索引：(店铺序号 * 100 + 子订单序号) * 100 + SKU 序号
 */
public final class OrderItemIndexer {

    public static final OrderItemIndexer INSTANCE = new OrderItemIndexer();

    /**
     * Walks shops, then main orders, then packed SKUs with 1-based counters and writes skuIndex in
     * place. Example: second shop, third main order, first SKU gives (2*100+3)*100+1 = 20301. A
     * null sublist is skipped but still counts toward its parent's sequence. Indexes stay distinct
     * only while each level has at most 99 children.
     */
    public static final void assignSkuIndexes(@Nullable List shops) {
        if (shops == null) return;
        int shopSeq = 0;
        for (Object shop : shops) {
            shopSeq++;
            // Every element must be a ShopOrderNew (MainOrderInfo and PackedSku below it); other
            // types throw ClassCastException.
            ShopOrderNew shopOrder = (ShopOrderNew) shop;
            List<MainOrderInfo> mainOrderInfos = shopOrder.mainOrderInfos;
            if (mainOrderInfos != null) {
                int mainSeq = 0;
                for (Object mainOrder : mainOrderInfos) {
                    mainSeq++;
                    MainOrderInfo mainOrderInfo = (MainOrderInfo) mainOrder;
                    int mainIndex = shopSeq * 100 + mainSeq;
                    List<PackedSku> packedSkus = mainOrderInfo.packedSkus;
                    if (packedSkus != null) {
                        int skuSeq = 0;
                        for (Object sku : packedSkus) {
                            skuSeq++;
                            PackedSku skuIdx = (PackedSku) sku;
                            skuIdx.skuIndex = mainIndex * 100 + skuSeq;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same scheme for ShopOrderInfo groups, with delivery states as the middle level. It also
     * writes each group's 1-based orderIndex. Example: first group, second delivery state, fourth
     * SKU gives (1*100+2)*100+4 = 10204.
     */
    public static final void assignOrderIndexes(@Nullable List groups) {
        if (groups == null) return;
        int groupSeq = 0;
        for (Object group : groups) {
            groupSeq++;
            ShopOrderInfo shopOrderInfo = (ShopOrderInfo) group;
            shopOrderInfo.orderIndex = groupSeq;
            List<DeliveryState> deliveryStates = shopOrderInfo.deliveryStates;
            if (deliveryStates != null) {
                int deliverySeq = 0;
                for (Object deliveryState : deliveryStates) {
                    deliverySeq++;
                    DeliveryState state = (DeliveryState) deliveryState;
                    int deliveryIndex = groupSeq * 100 + deliverySeq;
                    List<SkuInfoVO> skuInfos = state.skuInfos;
                    if (skuInfos != null) {
                        int skuSeq = 0;
                        for (Object sku : skuInfos) {
                            skuSeq++;
                            SkuInfoVO skuIdx = (SkuInfoVO) sku;
                            skuIdx.skuIndex = deliveryIndex * 100 + skuSeq;
                        }
                    }
                }
            }
        }
    }

    public static final CreateOrderSku buildAddOnSku(CreateOrderSku baseSku, SkuInfoVO skuInfo, OrderSubmitAssemViewModel viewModel) {
        BillInfoData billInfo = viewModel.billInfo;
        AddonOrder addonOrder;
        String daInfo;
        HashMap<String, Object> daInfoMap;
        // daInfoMap stays null when the bill info, its add-on order or the daInfo string is
        // missing.
        if (billInfo != null && (addonOrder = billInfo.addonOrder) != null && (daInfo = addonOrder.daInfo) != null) {
            daInfoMap = JsonUtils.toHashMap(daInfo);
        } else {
            daInfoMap = null;
        }
        // A null here, whether data is missing or the key is absent, falls back to the default
        // source module below.
        Object srcModule = daInfoMap != null ? daInfoMap.get("source_module") : null;
        String entranceInfo = baseSku.entranceInfo;
        HashMap entranceInfoMap;
        // The labeled block leaves early only after a successful parse into a HashMap. A null or
        // non-HashMap result, or a Gson exception of type s, reaches the empty-map fallback. Any
        // other exception propagates.
        parse: {
            try {
                Gson gson = JsonUtils.getGson();
                TypeResolveConfig config = TypeResolveSettings.getConfig();
                Type type;
                // Both branches produce the type HashMap<String, Object>; the config flag only
                // picks how that type is built.
                if (config != null && config.useKotlinTypeOf) {
                    ReflectedType keyType = TypeReflection.classType(String.class);
                    type = JavaTypes.toJavaType(TypeReflection.parameterizedType(HashMap.class,
                            TypeProjections.invariant(keyType),
                            TypeProjections.invariant(TypeReflection.classType(Object.class))));
                } else {
                    type = new HashMapTypeToken2().getType();
                }
                Object parsed = GsonProtectorUtils.fromJson(gson, entranceInfo, type);
                entranceInfoMap = parsed instanceof HashMap ? (HashMap) parsed : null;
                if (entranceInfoMap != null) {
                    break parse;
                }
            } catch (s e) {
            }
            entranceInfoMap = new HashMap<>();
        }
        // trackIds is cast to HashMap and looked up by skuId. A missing id still writes
        // add_on_track_id as an empty string, while track_id below is added only when present.
        Object addOnTrackId = ((HashMap) viewModel.trackIds).get(skuInfo.skuId);
        // These fixed keys overwrite any keys of the same name parsed from the base SKU's entrance
        // info.
        entranceInfoMap.put("add_on_track_id", addOnTrackId == null ? "" : addOnTrackId);
        entranceInfoMap.put("is_add_on_product", 1);
        entranceInfoMap.put("source_page_type", "add_on_order_submit_rec");
        entranceInfoMap.put("entrance_form", "append_goods_card");
        Object sourceModule = srcModule;
        if (srcModule == null) {
            sourceModule = "rec_order_submit_outer_add_on_module";
        }
        entranceInfoMap.put("source_module", sourceModule);
        entranceInfoMap.put("purchase_path", "skip_pdp");
        Object trackId = ((HashMap) viewModel.trackIds).get(skuInfo.skuId);
        if (trackId != null) {
            entranceInfoMap.put("track_id", trackId);
        }
        // The map is encoded back to a JSON string and nested as a string value under
        // "entrance_info". wrapEntranceInfo then produces the final string handed to
        // copyWithEntranceInfo along with baseSku.
        String entranceInfoJson = JsonEncoder.toJson(entranceInfoMap);
        HashMap<String, Object> merged = new HashMap<>();
        merged.put("entrance_info", entranceInfoJson);
        String finalEntranceInfo = viewModel.wrapEntranceInfo(merged);
        return CreateOrderSku.copyWithEntranceInfo(baseSku, finalEntranceInfo, null, 4194271);
    }

    /**
     * Returns null unless the map is non-empty, orderId is non-null and non-empty, pendingAuth is
     * false, the key exists and the entry passes checkInsurance. Example: with pendingAuth true
     * the result is always null.
     */
    public static final InsuranceInfo findInsurance(String orderId, @Nullable Map insuranceMap, boolean pendingAuth) {
        if (insuranceMap == null || insuranceMap.isEmpty()) return null;
        if (orderId != null) {
            if (orderId.length() != 0) {
                if (!pendingAuth) {
                    // A non-empty insuranceMap must be a LinkedHashMap, or this cast throws
                    // ClassCastException.
                    LinkedHashMap linkedMap = (LinkedHashMap) insuranceMap;
                    if (linkedMap.keySet().contains(orderId)) {
                        InsuranceInfo it = (InsuranceInfo) linkedMap.get(orderId);
                        if (it != null && it.checkInsurance()) {
                            return (InsuranceInfo) linkedMap.get(orderId);
                        }
                    }
                }
            }
        }
        return null;
    }
}
