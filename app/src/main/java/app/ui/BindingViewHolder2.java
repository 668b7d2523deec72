/*
 * Base view holder that inflates its item layout into the parent without attaching it, then calls
 * onViewCreated so subclasses can look up child views before any bindItem call.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder2<ITEM> extends RecyclerView.ViewHolder {

    public BindingViewHolder2(int layoutId, ViewGroup parent) {
        super(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), layoutId, parent, false));

        // Called during construction, before any subclass constructor body has run.
        onViewCreated(itemView);
    }

    public abstract void onViewCreated(View itemView);

    public abstract void bindItem(int position, Object item);
}
