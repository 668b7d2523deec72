/*
 * Per-index item callback for a grid. It looks up the PageLayout for the index in pageLayouts, and
 * on first use it creates and stores a PageLayout(0, 0), so later calls for that index get the
 * same object. It then forwards the index, the layout and an enabled flag to itemContent.
 */
package app.ui;

import X._0mlQ;
import X._0niy;

import kotlin.Unit;

public final class GridItemLambda extends _0mlQ implements FourArgCallback {
    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        int index = ((Number) indexArg).intValue();
        int changedFlags = ((Number) changedArg).intValue();
        MutableStateList<Integer, PageLayout> stateList = pageLayouts;
        Object entry = stateList.get(Integer.valueOf(index));
        if (entry == null) {
            PageLayout layout = new PageLayout(0, 0);
            stateList.put(Integer.valueOf(index), layout);
            entry = layout;
        }
        FiveArgCallback itemContent = GridItemLambda.this.itemContent;
        Integer boxedIndex = Integer.valueOf(index);
        // With single select, the item is enabled when it is selected or when expanded is false;
        // with multi-select, only when it is selected. E.g. multiSelect false, unselected and
        // expanded true gives false.
        boolean enabled = !multiSelect ? feedItem.isSelected() || !expanded.getValue().booleanValue() : feedItem.isSelected();
        // The caller's index change bits (16 to 64) are shifted down into 2 to 8 for itemContent's
        // first parameter and combined with the constant 3072.
        itemContent.invoke(boxedIndex, entry, Boolean.valueOf(enabled), composerArg, Integer.valueOf(((changedFlags >> 3) & 14) | 3072));
        return Unit.INSTANCE;
    }

    public GridItemLambda(MutableStateList stateList, ComposableLambda2 delegate, boolean multiSelect, FeedItemRef2 feedItemRef2, ValueHolder2 expanded) {
        super(4);
        this.pageLayouts = stateList;
        this.itemContent = delegate;
        this.multiSelect = multiSelect;
        this.feedItem = feedItemRef2;
        this.expanded = expanded;
    }
    // Captured variables declared as fields:
    public final MutableStateList<Integer, PageLayout> pageLayouts;
    public final FiveArgCallback<Integer, PageLayout, Boolean, _0niy, Integer, Unit> itemContent;
    public final boolean multiSelect;
    public final FeedItemRef2 feedItem;
    public final ValueHolder2<Boolean> expanded;
}
