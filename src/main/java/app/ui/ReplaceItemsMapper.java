/*
 * State mapper that keeps the current navigation event and swaps in the captured item list,
 * returning a new NavigationState.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ReplaceItemsMapper extends Lambda implements Function1<NavigationState, NavigationState> {
    public final List<ItemBean> items;

    public ReplaceItemsMapper(List<ItemBean> items) {
        super(1);
        this.items = items;
    }

    @Override
    public final NavigationState invoke(NavigationState state) {
        OneShot<EditState7> navigationEvent = state.navigationEvent;
        // The captured list is passed by reference, so the new state shares it with whoever built
        // this mapper.
        List<ItemBean> items = this.items;
        state.getClass();
        return new NavigationState(navigationEvent, items);
    }
}
