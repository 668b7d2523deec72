/*
 * A function applied to an order submission state that locates one module in the state's item
 * list, chosen by key. It returns a copy of the state carrying that position in a ValueHolder plus
 * an optional label. Each key matches by item type, and the position is -1 when no item matches.
 * An unrecognised key leaves both the holder and the label null in the copy. The input state is
 * not modified.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

public final class ModuleSelector extends BaseLambda implements Function1 {
    public final String key;
    /**
     * A label attached only for the ineligible_items key.
     */
    public final String ineligibleLabel;
    /**
     * Controls whether the payment_methods key adds its string resource label.
     */
    public final boolean showLabel;

    public ModuleSelector(String str, boolean z, String str2) {
        super(1);
        this.key = str;
        this.showLabel = z;
        this.ineligibleLabel = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = null;
        OrderSubmitState orderSubmitState = (OrderSubmitState) obj;
        String str2 = this.key;
        // -1 is the index reported when a search finds nothing.
        int i = -1;
        int i2 = 0;
        ValueHolder valueHolder = null;
        switch (str2) {
            case "cpf": {
                // Finds the first CpfVO. i2 counts the items before it; with a CpfVO at index 2,
                // i2 is 2 when the loop breaks.
                for (Object next : orderSubmitState.items) {
                    if (next instanceof CpfVO) {
                        i = i2;
                        break;
                    } else {
                        i2++;
                    }
                }
                valueHolder = new ValueHolder(Integer.valueOf(i));
                break;
            }
            case "virtual_product_cell": {
                List<DiffItem> list = orderSubmitState.items;
                // Walks backward from the end, so this key finds the last AggregationOrderVO
                // rather than the first.
                ListIterator<DiffItem> listIterator = list.listIterator(list.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        break;
                    } else if (listIterator.previous() instanceof AggregationOrderVO) {
                        // After previous() the cursor sits just before the matched item, so
                        // nextIndex() is that item's index. In a list of 5 whose last match is at
                        // index 3, this yields 3.
                        i = listIterator.nextIndex();
                        break;
                    }
                }
                valueHolder = new ValueHolder(Integer.valueOf(i));
                break;
            }
            case "ineligible_items": {
                // i2 is still 0 here because only one case runs per call. This finds the first
                // UnreachableHeadVo.
                for (Object next2 : orderSubmitState.items) {
                    if (next2 instanceof UnreachableHeadVo) {
                        i = i2;
                        break;
                    } else {
                        i2++;
                    }
                }
                valueHolder = new ValueHolder(Integer.valueOf(i));
                str = this.ineligibleLabel;
                break;
            }
            case "payment_methods": {
                int i3 = 0;
                while (true) {
                    if (i3 < orderSubmitState.items.size()) {
                        DiffItem diffItem = orderSubmitState.items.get(i3);
                        // Any of the three payment item types counts, whichever comes first in the
                        // list.
                        if (diffItem instanceof BonusItem ? true : diffItem instanceof CardPaymentItem ? true : diffItem instanceof USPaymentInfoListItem) {
                            i = i3;
                            break;
                        }
                        i3++;
                    } else {
                        break;
                    }
                }
                valueHolder = new ValueHolder(Integer.valueOf(i));
                // The label is read from the app resources only when showLabel is set.
                str = this.showLabel ? AppHolder.getApp().getResources().getString(R.string.hy4) : null;
                break;
            }
            case "order_summary": {
                int i4 = 0;
                while (true) {
                    if (i4 < orderSubmitState.items.size()) {
                        if (orderSubmitState.items.get(i4) instanceof OrderSummary) {
                            i = i4;
                            break;
                        }
                        i4++;
                    } else {
                        break;
                    }
                }
                valueHolder = new ValueHolder(Integer.valueOf(i));
                break;
            }
        }
        // The copy receives the ValueHolder and label built above. For an unmatched key both are
        // null.
        return OrderSubmitState.copy$default(orderSubmitState, 0, null, null, false, null, null, null, null, null, null, null, null, null, 0, null, null, 0, null, null, false, false, false, null, null, false, null, null, null, null, false, null, false, null, null, null, false, null, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, valueHolder, str, null, null, false, null, null, false, null, false, null, 0, false, null, null, false, null, null, null, false, null, false, null, null, false, null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, false, null, null, false, null, -1, -201326593, -1, 262143);
    }
}
