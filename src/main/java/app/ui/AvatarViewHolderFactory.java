/*
 * Adapter that makes AvatarItemViewHolder2 rows, giving each the parent's context, the parent
 * itself, and the click and long-click callbacks passed to the constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarViewHolderFactory extends EoyBaseAdapter {

    public final Function1<AvatarItem5, Unit> onItemClick;
    public final Function1<AvatarItem5, Unit> onItemLongClick;

    /**
     * The casts turn the wildcard function types into the exact field type so the same objects can
     * be passed to every holder.
     */
    public AvatarViewHolderFactory(Function1<? super AvatarItem5, Unit> function1, Function1<? super AvatarItem5, Unit> function12) {
        this.onItemClick = (Function1<AvatarItem5, Unit>) function1;
        this.onItemLongClick = (Function1<AvatarItem5, Unit>) function12;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AvatarItemViewHolder2(
            parent.getContext(),
            parent,
            this.onItemClick,
            this.onItemLongClick
        );
    }
}
