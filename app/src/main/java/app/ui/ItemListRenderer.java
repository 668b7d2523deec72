/*
 * Contract for a list renderer that supplies a RecyclerView adapter and accepts card items to
 * show.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ItemListRenderer {
    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createViewHolderFactory();

    void setItems(List<? extends BaseCardInfo> list);
}
