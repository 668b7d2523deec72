/*
 * Holds express-checkout and preload settings, read once in the static initializer, and the
 * predicates built on them. The static block fills LIMIT_SCENES from a comma-separated setting and
 * reads the half-OSP preload switch. It also copies the enable flag, allow list and block list
 * from ExpressCheckoutOptimizeHolder.optimizeData. isSimpleBillRequest and isSimpleSubmitParam
 * apply one shared SKU test to the order-shop digests of different request types.
 * shouldUseExpressCheckout combines the stored lists with a code, the state from
 * PollResultCallback and an optional extra condition.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto.PreloadBillInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopDigest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardStyleInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcOSPExpressCheckoutOptimizeData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class OspPreloadConfig {

    /**
     * Scenes listed here are refused by shouldUseExpressCheckout. The list is always an ArrayList,
     * which the cast in that method depends on.
     */
    public static final List<String> LIMIT_SCENES;

    public static final boolean disableHalfOspPreload;

    public static final boolean expressCheckoutEnabled;

    public static final List<String> allowList;

    public static final List<String> BLOCK_LIST;

    static {
        List<String> list3 = OspPreloadConfig.LIMIT_SCENES;
        SettingsManager.LIZLLL().getClass();
        String scenesValue = SettingsManager.LJI("ecom_express_checkout_limit_scenes", "");
        // A null setting is treated as empty, so the length check below needs no null guard.
        if (scenesValue == null) {
            scenesValue = "";
        }

        ArrayList arrayList = new ArrayList();
        // An empty setting leaves LIMIT_SCENES empty without calling a0.LJJLI. Otherwise each
        // element it returns for the comma separator is copied into the list.
        if (scenesValue.length() > 0) {
            for (Object obj : a0.LJJLI(scenesValue, new String[]{","}, 0, 6)) {
                arrayList.add(obj);
            }
        }
        LIMIT_SCENES = arrayList;
        SettingsManager.LIZLLL().getClass();
        disableHalfOspPreload = SettingsManager.LIZ("ecom_disable_half_osp_preload", false);
        DeferredValue2 deferredValue2 = ExpressCheckoutOptimizeHolder.optimizeData;
        boolean z = false;
        Boolean bool = ((EcOSPExpressCheckoutOptimizeData) deferredValue2.getValue()).enable;
        // A null enable flag leaves express checkout off.
        expressCheckoutEnabled = bool != null ? bool.booleanValue() : z;
        List list2 = ((EcOSPExpressCheckoutOptimizeData) deferredValue2.getValue()).allowList;
        // A null allow list is replaced by the two scenes live and video. A non-null list, even an
        // empty one, is kept as given.
        if (list2 == null) {
            ArrayList arrayList2 = new ArrayList();
            list2 = arrayList2;
            arrayList2.add("live");
            arrayList2.add("video");
        }
        allowList = list2;
        // BLOCK_LIST may stay null; shouldUseExpressCheckout checks for null before using it.
        BLOCK_LIST = ((EcOSPExpressCheckoutOptimizeData) deferredValue2.getValue()).blockList;
    }

    /**
     * Returns false when any SKU in the order shops has snsInfo, a selected insurance info, or a
     * card style type of 5. The flag only ever turns false, so every SKU is still scanned. A null
     * orderShop, null SKU lists, or a generator of any other type give true. For example, SKUs
     * with style types 2 and 5 give false.
     */
    public static boolean isSimpleBillRequest(CacheKeyGenerator2 cacheKeyGenerator2) {
        boolean z = true;
        if (cacheKeyGenerator2 instanceof PreloadBillInfoRequest) {
            List list = ((PreloadBillInfoRequest) cacheKeyGenerator2).orderShop;
            if (list != null) {
                Iterator it = list.iterator();

                while (it.hasNext()) {
                    List<OrderSKUDTO> list2 = ((OrderShopDigest) it.next()).getOrderSKUs();
                    if (list2 != null) {
                        for (OrderSKUDTO orderSKUDTO : list2) {
                            if (orderSKUDTO.snsInfo != null) {
                                z = false;
                            }
                            if (orderSKUDTO.selectedInsuranceInfo != null) {
                                z = false;
                            }
                            SkuCardStyleInfo skuCardStyleInfo = orderSKUDTO.skuCardStyleInfo;
                            if (skuCardStyleInfo != null) {
                                Integer num = skuCardStyleInfo.skuCardStyleType;
                                if (num != null && num.intValue() == 5) {
                                    z = false;
                                }
                            }
                        }
                    }
                }

                return z;
            }
        } else if (cacheKeyGenerator2 instanceof BillInfoRequest) {
            List<OrderShopDigest> list3 = ((BillInfoRequest) cacheKeyGenerator2).getOrderShop();
            if (list3 != null) {
                Iterator it2 = list3.iterator();

                while (it2.hasNext()) {
                    List<OrderSKUDTO> list4 = ((OrderShopDigest) it2.next()).getOrderSKUs();
                    if (list4 != null) {
                        for (OrderSKUDTO orderSKUDTO2 : list4) {
                            if (orderSKUDTO2.snsInfo != null) {
                                z = false;
                            }
                            if (orderSKUDTO2.selectedInsuranceInfo != null) {
                                z = false;
                            }
                            SkuCardStyleInfo skuCardStyleInfo2 = orderSKUDTO2.skuCardStyleInfo;
                            if (skuCardStyleInfo2 != null) {
                                Integer num2 = skuCardStyleInfo2.skuCardStyleType;
                                if (num2 != null && num2.intValue() == 5) {
                                    z = false;
                                }
                            }
                        }
                    }
                }

                return z;
            }
        }
        // Reached when the generator matches neither request type, or when its order-shop list is
        // null.
        return true;
    }

    /**
     * Applies the same SKU test to the order-shop digests of a submit param. A null param or a
     * null digest list counts as simple and returns true.
     */
    public static boolean isSimpleSubmitParam(OrderSubmitRequestParam orderSubmitRequestParam) {
        boolean z = true;
        List<OrderShopDigest> list;
        if (orderSubmitRequestParam != null && (list = orderSubmitRequestParam.getOrderShopDigest()) != null) {
            Iterator it = list.iterator();

            while (it.hasNext()) {
                List<OrderSKUDTO> list2 = ((OrderShopDigest) it.next()).getOrderSKUs();
                if (list2 != null) {
                    for (OrderSKUDTO deliveryCommissionItem : list2) {
                        if (deliveryCommissionItem.snsInfo != null) {
                            z = false;
                        }
                        if (deliveryCommissionItem.selectedInsuranceInfo != null) {
                            z = false;
                        }
                        SkuCardStyleInfo skuCardStyleInfo = deliveryCommissionItem.skuCardStyleInfo;
                        if (skuCardStyleInfo != null) {
                            Integer num = skuCardStyleInfo.skuCardStyleType;
                            if (num != null && num.intValue() == 5) {
                                z = false;
                            }
                        }
                    }
                }
            }

            return z;
        }
        return true;
    }

    /**
     * Returns true only when all of these hold: the scene str is non-empty, express checkout is
     * enabled, str is absent from BLOCK_LIST, and the allow list is null, empty or contains str.
     * In addition, num equals 0, str is not in LIMIT_SCENES, the poll state is 2, and function0 is
     * null or yields true. For example, num 0 with scene video, the default allow list, no block
     * list, empty LIMIT_SCENES, state 2 and no function0 gives true.
     */
    public static boolean shouldUseExpressCheckout(Integer num, String str, Function0 function0) {
        boolean z = str != null && str.length() != 0 && ((ArrayList) LIMIT_SCENES).contains(str);
        boolean z2 = num != null && num.intValue() == 0;
        // function0 runs on every call, before any other check, even when a later check rejects
        // the call.
        boolean z3 = function0 != null ? (Boolean) function0.invoke() : true;
        if (str != null && str.length() != 0 && expressCheckoutEnabled) {
            // A scene on the block list, or missing from a non-empty allow list, is rejected
            List<String> list = BLOCK_LIST;
            // A blocked scene is rejected even when it is also on the allow list.
            if (list != null && list.contains(str)) {
                return false;
            }
            List<String> list3 = allowList;
            if (list3 == null || list3.isEmpty() || list3.contains(str)) {
                if (z2 && !z) {
                    PollResultCallback.instance.getClass();
                    Integer num2 = PollResultCallback.getState();
                    if (num2 != null && num2.intValue() == 2 && z3) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
