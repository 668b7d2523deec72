/*
 * Fills a passed HashMap with parameters for one order-summary bill item. invoke copies
 * extraParams in first. Only when the bill item's type is 16 does it walk the item's sub-items,
 * add up prices per category and store the joined totals as "shipping_detail". The three
 * constructor values sit in final fields and are read on every call, so one instance can fill many
 * maps. The adapter's summaryInfo is read at call time, not at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdapterShippingDetailBuilder extends ArityLambda implements Function1 {
    public final Map<String, Object> extraParams;
    /**
     * Only this item's itemType and subItems are read.
     */
    public final SummaryBillItem billItem;
    public final OrderSummaryCellAdapter cellAdapter;

    public AdapterShippingDetailBuilder(Map<String, Object> extraParams, SummaryBillItem billItem, OrderSummaryCellAdapter cellAdapter) {
        super(1);
        this.extraParams = extraParams;
        this.billItem = billItem;
        this.cellAdapter = cellAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a HashMap; any other type throws ClassCastException here, before
        // anything is written.
        HashMap<String, Object> hashMap = (HashMap<String, Object>) obj;
        // Written first, so "shipping_detail" and "summary_info" below replace any same-named
        // entries from extraParams.
        hashMap.putAll(this.extraParams);
        Integer itemType = this.billItem.itemType;
        // A null item type, or any type other than 16, skips the breakdown and leaves
        // "shipping_detail" absent.
        if (itemType != null && itemType.intValue() == 16) {
            // Sums sub-item prices of types 39, 40 and 41 under the keys "1", "2" and "3".
            Map<String, Object> map = new LinkedHashMap<>();
            SummaryBillItem summaryBillItem = this.billItem;
            try {
                // A null subItems list leaves the totals map empty, yet "shipping_detail" is still
                // written from that empty map.
                List<BillItem> list = summaryBillItem.subItems;
                Unit unit;
                if (list != null) {
                    Iterator<BillItem> it = list.iterator();
                    while (it.hasNext()) {
                        BillItem billItem = it.next();
                        // Sub-items with a null type, or a type other than 39, 40 or 41, add
                        // nothing and create no key.
                        if (billItem.itemType != null) {
                            if (billItem.itemType.intValue() == 39) {
                                float f = 0.0f;
                                // The running total is kept as text; a missing key starts from
                                // "0", so the first matching sub-item adds to zero.
                                Object obj2 = map.get("1");
                                if (obj2 == null) {
                                    obj2 = "0";
                                }
                                Float f2 = FloatParser.toFloatOrNull((String) obj2);
                                // Stored text that fails to parse counts as 0 instead of failing.
                                float floatValue = f2 != null ? f2.floatValue() : 0.0f;
                                // A null price, a null price value or a value that toFloatOrNull
                                // returns null for adds 0, but the key is still written, for
                                // example "0.0" for a first item.
                                Price price = billItem.itemPrice;
                                if (price != null) {
                                    String priceVal = price.getPriceVal();
                                    if (priceVal != null) {
                                        Float f3 = FloatParser.toFloatOrNull(priceVal);
                                        if (f3 != null) {
                                            f = f3.floatValue();
                                        }
                                    }
                                }
                                // Example: two type-39 sub-items priced "1.5" and "2.25" store
                                // "1.5" and then "3.75" under "1". The sum is done in float
                                // precision.
                                map.put("1", String.valueOf(floatValue + f));
                            } else if (billItem.itemType.intValue() == 40) {
                                float f4 = 0.0f;
                                Object obj3 = map.get("2");
                                if (obj3 == null) {
                                    obj3 = "0";
                                }
                                Float f5 = FloatParser.toFloatOrNull((String) obj3);
                                float floatValue2 = f5 != null ? f5.floatValue() : 0.0f;
                                Price price2 = billItem.itemPrice;
                                if (price2 != null) {
                                    String priceVal2 = price2.getPriceVal();
                                    if (priceVal2 != null) {
                                        Float f6 = FloatParser.toFloatOrNull(priceVal2);
                                        if (f6 != null) {
                                            f4 = f6.floatValue();
                                        }
                                    }
                                }
                                map.put("2", String.valueOf(floatValue2 + f4));
                            } else if (billItem.itemType.intValue() == 41) {
                                float f7 = 0.0f;
                                Object obj4 = map.get("3");
                                if (obj4 == null) {
                                    obj4 = "0";
                                }
                                Float f8 = FloatParser.toFloatOrNull((String) obj4);
                                float floatValue3 = f8 != null ? f8.floatValue() : 0.0f;
                                Price price3 = billItem.itemPrice;
                                if (price3 != null) {
                                    String priceVal3 = price3.getPriceVal();
                                    if (priceVal3 != null) {
                                        Float f9 = FloatParser.toFloatOrNull(priceVal3);
                                        if (f9 != null) {
                                            f7 = f9.floatValue();
                                        }
                                    }
                                }
                                map.put("3", String.valueOf(floatValue3 + f7));
                            }
                        }
                    }
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // The return value is not kept; the loop's useful effect is the totals map itself.
                ResultCompat.constructor_impl(unit);
            } catch (Throwable th) {
                // Any throwable from the loop is caught here, so totals gathered before it are
                // kept and "shipping_detail" is still written below.
                ResultCompat.constructor_impl(new ResultFailure(th));
            }
            // The totals' entries go to CollectionUtils.joinToString along with ",", "{" and "}",
            // and the returned text becomes "shipping_detail".
            hashMap.put("shipping_detail", CollectionUtils.joinToString(map.entrySet(), ",", "{", "}", StateFactory.create(14), 24));
        }
        // A null summaryInfo writes nothing, so any "summary_info" from extraParams stays.
        String str = this.cellAdapter.summaryInfo;
        if (str != null) {
            hashMap.put("summary_info", str);
        }
        // Returns Unit.INSTANCE; the useful result is the change to the passed map.
        return Unit.INSTANCE;
    }
}
