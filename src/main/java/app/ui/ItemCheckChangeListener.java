/*
 * Forwards a share-panel option's check change to an OptionSelectedListener, passing the item and
 * its position. Before that it runs an optional callback. When ClickDebouncer.isRapidClick with a
 * 1200 ms window reports true for the button, the change is dropped.
 */
package app.ui;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Function0<Unit> onCheckedCallback;
    public final OptionSelectedListener listener;
    public final SharePanelOptionItem item;
    public final int position;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The new checked state z is never read, so checking and unchecking both lead to the same
        // selection call.
        if (!ClickDebouncer.isRapidClick(1200L, compoundButton)) {
            Function0<Unit> function0 = onCheckedCallback;
            if (function0 != null) {
                function0.invoke();
            }
            this.listener.onOptionSelected(this.item, this.position);
        }
    }

    /**
     * The handler is stored in an OptionSelectedListener field, so SharePanelOptionHandler must be
     * assignable to that interface.
     */
    public ItemCheckChangeListener(Function0<Unit> function0, SharePanelOptionHandler optionHandler, SharePanelOptionItem sharePanelOptionItem, int position) {
        onCheckedCallback = function0;
        listener = optionHandler;
        item = sharePanelOptionItem;
        this.position = position;
    }
}
