/*
 * Footer wrapper whose footer row shows a LoadState62. Subclasses create and bind the footer view,
 * and setting the state rebinds that row.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FooterAdapter extends FooterWrapperAdapter implements StateHolder12 {

    public abstract RecyclerView.ViewHolder createFooter(ViewGroup parent);
    public abstract void bindFooter(RecyclerView.ViewHolder holder, LoadState62 state);

    public FooterAdapter(DataListAdapter wrappedAdapter) {
        super(wrappedAdapter, true);
    }

    @Override // StateHolder
    public final Enum getState() {
        return this.state;
    }

    @Override // StateHolder
    public final void setState(Enum newState) {
        this.state = (LoadState62) newState;
        notifyItemChanged(getItemCount() - 1);
    }
    public LoadMoreTriggerFunction loadMoreTrigger;

    public LoadState62 state = LoadState62.NONE;
}
