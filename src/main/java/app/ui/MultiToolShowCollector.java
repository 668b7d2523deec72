/*
 * Collects lists of tool indices from a flow and reports a show event for each index not yet in
 * shownIds. The index is looked up in items to get the tool's type and enabled state.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;

public final class MultiToolShowCollector<T> implements FlowCollector {
    /**
     * Shared across emits, so repeats report nothing; e.g. emits [0, 1] then [1, 2] report 0, 1
     * and 2 once each.
     */
    public final ItemList<Integer> shownIds;
    public final List<PlayToolItem> items;

    public MultiToolShowCollector(ItemList<Integer> shownIds, List<PlayToolItem> items) {
        this.shownIds = shownIds;
        this.items = items;
    }

    @Override
    public final Object emit(Object o, Continuation ks) {
        ItemList<Integer> shown = shownIds;
        List<PlayToolItem> list = items;
        // Report each tool index only the first time it becomes visible.
        for (Number num : (List<Number>) o) {
            int intValue = num.intValue();
            if (!shown.contains(BoxingUtils.boxInt(intValue))) {
                shown.add(BoxingUtils.boxInt(intValue));
                // The reported flag is true when the tool is not enabled; both item lookups go
                // through ListProtector.get.
                EventReporter24.report(ListProtector.get(list, intValue).type, "show", ToolSource.MULTI_TOOL, !ListProtector.get(list, intValue).isEnable);
            }
        }
        return Unit.INSTANCE;
    }
}
