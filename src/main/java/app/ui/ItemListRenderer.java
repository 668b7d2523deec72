package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ItemListRenderer {
    RecyclerAdapter<? extends RecyclerView.ViewHolder> createViewHolderFactory();

    void setItems(List<? extends BaseCardInfo> list);
}
