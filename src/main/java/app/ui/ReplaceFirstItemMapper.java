/*
 * State mapper that keeps the current item list and replaces the navigation event with a new
 * one-shot event wrapping the captured EditState7, returning a new NavigationState.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ReplaceFirstItemMapper extends Lambda implements Function1<NavigationState, NavigationState> {
    public final EditState7 item;

    public ReplaceFirstItemMapper(EditState7 item) {
        super(1);
        this.item = item;
    }

    @Override
    public final NavigationState invoke(NavigationState state) {
        // A fresh OneShot is made on every call, so each mapping yields its own event.
        OneShot<EditState7> navigationEvent = new OneShot<>(item);
        List<ItemBean> items = state.items;
        state.getClass();
        return new NavigationState(navigationEvent, items);
    }
}
