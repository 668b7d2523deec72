/*
 * Binds the no-network list row. It inflates a fixed layout into an ItemViewHolder29. On bind it
 * shows the status container, hides the duration view, sets a text and an icon, and tints the icon
 * from the theme when an app context exists. The whole row gets a click listener built from the
 * holder and this adapter, which keeps the resultListener it was constructed with.
 */
package app.ui;

import Y.ACListenerS133S0200000_34;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class NoNetAdapter extends ItemBinder {
    public final ResultListener4 resultListener;

    public NoNetAdapter(ResultListener4 listener) {
        this.resultListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = ViewUtils5.inflate(inflater, R.layout.gtp, parent, false);
        return new ItemViewHolder29(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        ItemViewHolder29 holder = (ItemViewHolder29)viewHolder;
        // The holder is put into the SHRINK loading state before its views are set up.
        holder.loadingState = LoadingState9.SHRINK;
        // The values 0 and 8 are View.VISIBLE and View.GONE.
        ViewUtils5.setVisibility(0, holder.statusContainer.getValue());
        ViewUtils5.setViewVisibility(holder.durationView.getValue(), 8);
        holder.coverView.getValue().setText(DisplayUtils3.getStringResource(R.string.o_8));
        holder.iconView.getValue().setIconAttr(R.attr.cy6);
        Context c = AppThreadUtils.getAppContext();
        // Without an app context the icon keeps its default tint.
        if (c != null) {
            holder.iconView.getValue().setIconTint(DisplayUtils3.getThemedColor(R.attr.a0u, c));
        }

        View itemView = holder.itemView;
        ACListenerS133S0200000_34 listener = new ACListenerS133S0200000_34(holder, NoNetAdapter.this, 32);
        ViewUtils5.setClickListener(listener, itemView);
    }
}
