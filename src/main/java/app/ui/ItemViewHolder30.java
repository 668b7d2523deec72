/*
 * Row holder for a BooleanOptionBinding, rooted at the binding's root view and keeping a callback
 * that takes a BooleanOption.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemViewHolder30 extends RecyclerView.ViewHolder {

    public final BooleanOptionBinding binding;
    public final Function1<BooleanOption, Unit> callback;

    @SuppressWarnings("unchecked")
    public ItemViewHolder30(BooleanOptionBinding binding, Function1<? super BooleanOption, Unit> callback) {
        super(binding.root);
        this.binding = binding;
        // The cast only drops the wildcard; generics are erased, so it has no runtime effect and
        // the callback is still called with BooleanOption values.
        this.callback = (Function1<BooleanOption, Unit>) callback;
    }
}
