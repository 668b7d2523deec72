/*
 * Observer that adds each non-null PriorityProtocolData2 to the store's low-priority list, unless
 * ComponentPriorityMaker.contains already finds it there; null updates are ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ItemObserver<T> implements Observer {
    public final ComponentPriorityMaker store;

    @Override
    public final void onChanged(Object o) {
        PriorityProtocolData2 data = (PriorityProtocolData2) o;
        if (data != null) {
            boolean exists = ComponentPriorityMaker.contains(data, this.store.getLowPriorityComponents());
            // The contains check keeps the same entry from being added twice.
            if (!exists) {
                this.store.getLowPriorityComponents().add(data);
            }
        }
    }

    public ItemObserver(ComponentPriorityMaker store) {
        this.store = store;
    }
}
