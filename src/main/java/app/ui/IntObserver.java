/*
 * Observes an integer value and, on each change, dispatches a ListUpdate that pairs the new number
 * with the holder's current items to the holder's value.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class IntObserver implements Observer {

    public final ListStateHolder2 $this$_set_value_receiver;

    public IntObserver(ListStateHolder2 receiver) {
        this.$this$_set_value_receiver = receiver;
    }

    @Override
    public final void onChanged(Object o) {
        // The cast to Number means a null or non-numeric value throws here.
        int value = ((Number) o).intValue();
        ListStateHolder2 holder = this.$this$_set_value_receiver;
        holder.value.dispatch(new ListUpdate(value, holder.getItems()));
    }
}
