/*
 * Wraps any RootViewProvider as a RecyclerView holder, using its root as itemView and keeping the
 * binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder<T extends RootViewProvider> extends RecyclerView.ViewHolder {
   public final T binding;

   public BindingViewHolder(T binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
