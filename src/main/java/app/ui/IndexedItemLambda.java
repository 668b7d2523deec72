/*
 * Renders one entry of a picker list from a four-argument callback that receives an item scope, an
 * index, a composer and a flags word. The flags are completed from composer.changed checks, and
 * then the item is either composed or skipped. When composed, the item's value is read from the
 * stored list and handed to FloatingComposable.pickerItem together with whether it equals the
 * stored selected value.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedItemLambda extends LambdaBase implements FourArgCallback {
    public final List items;
    public final int selectedValue;
    public final Function1 onSelect;

    public IndexedItemLambda(List list, int i, Function1 function1) {
        super(4);
        this.items = list;
        this.selectedValue = i;
        this.onSelect = function1;
    }

    @Override
    public Object invoke(Object itemScope, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int flags = intValue2;
        // When the caller leaves bits 2 and 4 empty, one of them is filled from whether itemScope
        // changed: 4 if it changed, 2 if it did not.
        if ((intValue2 & 6) == 0) {
            flags |= composer.changed(itemScope) ? 4 : 2;
        }
        // In the same way, bits 16 and 32 record whether the index changed: 32 if it changed, 16
        // if it did not.
        if ((intValue2 & 48) == 0) {
            flags |= composer.changed(intValue) ? 32 : 16;
        }
        // The second argument is false only when flags & 147 equals exactly 146. For example, an
        // incoming 0 with both values unchanged gives 18, and 18 & 147 = 18 makes it true.
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            // The index selects a list position and the element must be a Number; an index outside
            // the list is handled by ListProtector.get.
            Object obj5 = ListProtector.get(this.items, intValue);
            int scopeFlags = flags & 14;
            int intValue3 = ((Number) obj5).intValue();
            // This group must be closed by the endGroup below on every path through this branch.
            composer.startGroup(414871284);
            // The comparison uses the item's value, not its index, so duplicate values in the list
            // would all show as selected.
            boolean selected = this.selectedValue == intValue3;
            FloatingComposable.pickerItem(intValue3, (scopeFlags >> 3) & 14, composer, this.onSelect, selected);
            composer.endGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
