/*
 * Base holder whose subclasses fill their views in bind, which gets the adapter position and the
 * item already cast to D.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseEmoteViewHolder<D> extends RecyclerView.ViewHolder {
    public abstract void bind(int position, D item);
    public BaseEmoteViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
