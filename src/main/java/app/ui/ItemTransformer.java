/*
 * Contract for binding RecyclerView view holders, holding offset, scale and scroll settings, and
 * transforming item lists by a ConsumeType2.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ItemTransformer {
    void bindItems(List<? extends RecyclerView.ViewHolder> list);

    float getOffset();

    void setOffset(float offset);

    void setScale(float scale);

    void setScrollable(boolean scrollable);

    List transformItems(ConsumeType2 consumeType2, List list);
}
