/*
 * Decides which item classes the order-submit screen keeps and filters a list down to them.
 * getSupportedClassNames picks one of two fixed class-name lists by comparing a template number
 * with the US_OSP_V1 template. filterSupportedSkus then keeps only items whose exact runtime class
 * name is in that list and that also implement DiffItem. Because matching is by exact name,
 * subclasses of listed classes are dropped.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.USPackedSku;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OspPackedSkuFilter {
    public static final List<String> getSupportedClassNames(Integer num) {
        EnterInfoCompanion.DEFAULT.getTemplate();
        // An explicit num is used as given, and a null num falls back to the template that
        // PdpRouteBuilder resolves for the "order_submit" scene. If the result equals US_OSP_V1's
        // template the first list is chosen; any other value selects the second.
        if ((num != null ? num.intValue() : PdpRouteBuilder.resolveTemplate(PdpRouteBuilder.INSTANCE, BizTypeHelper.resolve(null), "order_submit", null, null, 12)) == EnterInfoCompanion.US_OSP_V1.getTemplate()) {
            // US list of 21 class names, newly built on each call, so callers may change it
            // freely.
            ArrayList arrayList = new ArrayList();
            arrayList.add(AddressItemData.class.getName());
            arrayList.add(AddressContext.class.getName());
            arrayList.add(ShopModuleVO.class.getName());
            arrayList.add(AggregationOrderData.class.getName());
            arrayList.add(EditDeliveryInstructionItem.class.getName());
            arrayList.add(AddonItem2.class.getName());
            arrayList.add(OrderSummaryContext.class.getName());
            arrayList.add(USEmailAuthorizeVO.class.getName());
            arrayList.add(UsOspSkuComponent.class.getName());
            arrayList.add(UnreachableHeadVo.class.getName());
            arrayList.add(USUnreachableExpandVO.class.getName());
            arrayList.add(USPackedSku.class.getName());
            arrayList.add(USPaymentInfoListItem.class.getName());
            arrayList.add(ExtraFeeHintItem.class.getName());
            arrayList.add(BonusCell.class.getName());
            arrayList.add(CardSpacingStyle.class.getName());
            arrayList.add(SingleAggregationOrderVO.class.getName());
            arrayList.add(UsOspSkuSection.class.getName());
            arrayList.add(USVirtualModuleInfoVO.class.getName());
            arrayList.add(RightGuidanceModuleVO.class.getName());
            arrayList.add(DigitalDeliveryItem.class.getName());
            return arrayList;
        }
        // List for every other template, with 17 names. ExtraFeeHintItem, CardSpacingStyle and
        // EditDeliveryInstructionItem appear in both lists.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(RenderContext.class.getName());
        arrayList2.add(OspSkuComponent.class.getName());
        arrayList2.add(UnreachableExpandVO.class.getName());
        arrayList2.add(PackedSku.class.getName());
        arrayList2.add(CardPaymentItem.class.getName());
        arrayList2.add(BonusItem.class.getName());
        arrayList2.add(ExtraFeeHintItem.class.getName());
        arrayList2.add(DiscountItem.class.getName());
        arrayList2.add(OrderSummaryData2.class.getName());
        arrayList2.add(OrderBundle.class.getName());
        arrayList2.add(CardSpacingStyle.class.getName());
        arrayList2.add(OrderPackage.class.getName());
        arrayList2.add(OspSkuSection.class.getName());
        arrayList2.add(CpfItem.class.getName());
        arrayList2.add(EditDeliveryInstructionItem.class.getName());
        arrayList2.add(MXAggregationOrderVO.class.getName());
        arrayList2.add(UserRightItem2.class.getName());
        return arrayList2;
    }

    /**
     * Returns a new list in the input's order and does not change the input. For example, with the
     * US template a PackedSku item is dropped, while a USPackedSku item is kept only if it also
     * implements DiffItem. A null list or null element throws NullPointerException.
     */
    public static final List filterSupportedSkus(Integer num, List list) {
        List<String> supportedClassNames = getSupportedClassNames(num);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String name = next.getClass().getName();
            // contains on a List scans it item by item, so each item costs up to 21 name
            // comparisons on the US path.
            if (supportedClassNames.contains(name) && (next instanceof DiffItem)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
