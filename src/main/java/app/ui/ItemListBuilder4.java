/*
 * Builds a list of ActionConfig5 items in call order. addItem creates a default item and lets the
 * caller configure it.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemListBuilder4 {
    public final ArrayList<ActionConfig5> items = new ArrayList<>();
    public final PopupEventListener2 popupListener = new PopupEventListener2(null);

    public final void addItem(Function1<? super ActionConfig5, Unit> builder) {
        ActionConfig5 item = new ActionConfig5(null, null, null, null, 4095);
        // The builder runs before the add, so an item is appended only after the builder returns.
        builder.invoke(item);
        items.add(item);
    }
}
