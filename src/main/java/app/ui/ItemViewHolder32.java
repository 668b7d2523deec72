/*
 * Row holder for a FlagOptionCBinding whose checkbox, itemView and callback are used by
 * CheckToggleListener3 and CheckChangeListener3.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemViewHolder32 extends RecyclerView.ViewHolder {

    public final FlagOptionCBinding binding;
    public final Function1<BooleanOption, Unit> callback;

    @SuppressWarnings("unchecked")
    public ItemViewHolder32(FlagOptionCBinding binding, Function1<? super BooleanOption, Unit> callback) {
        super(binding.root);
        this.binding = binding;
        // Narrowing from a super-wildcard is unchecked but erased at runtime, and the callback
        // still receives BooleanOption arguments.
        this.callback = (Function1<BooleanOption, Unit>) callback;
    }
}
