/*
 * RecyclerView holder that keeps its LinearLayout root as container, so binders can reach it
 * without casting itemView.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerLayoutHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;

    public StickerLayoutHolder(LinearLayout linearLayout) {
        super(linearLayout);
        this.container = linearLayout;
    }
}
