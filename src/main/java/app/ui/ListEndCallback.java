/*
 * End-of-flow callback that moves along a list of abilities by showing the dialog of the item
 * after its own index.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ListEndCallback implements FlowEndCallback {
    public final int index;
    public final List<AbstractAbility> items;

    public ListEndCallback(List<AbstractAbility> list, int i) {
        this.items = list;
        this.index = i;
    }

    @Override
    public final void onEnd() {
        // With index 2, this calls showDialog on the item at position 3, so the list needs more
        // than index + 1 entries.
        ListProtector.get(this.items, this.index + 1).showDialog();
    }
}
