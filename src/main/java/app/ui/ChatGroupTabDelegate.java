/*
 * Adapter delegate that creates tab-strip rows, giving every holder the same selection listener it
 * received at construction.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatGroupTabDelegate extends EoyBaseAdapter {
    public final Function1<InviteEntryType, Unit> onSelectedListener;

    public ChatGroupTabDelegate(SwitchItemSelectHandler switchItemSelectHandler) {
        this.onSelectedListener = switchItemSelectHandler;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The holder builds its views in code from the inflater's context; the parent group is not
        // used.
        return new ChatGroupTabViewHolder(layoutInflater.getContext(), this.onSelectedListener);
    }
}
