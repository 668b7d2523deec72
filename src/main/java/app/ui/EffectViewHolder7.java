package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView view holder that keeps its EffectAdapter and a StickerDownloadView alongside the
 * item view handed to the superclass.
 */
public final class EffectViewHolder7 extends RecyclerView.ViewHolder {
    public final EffectAdapter adapter;
    public final StickerDownloadView itemBinder;

    public EffectViewHolder7(EffectAdapter effectAdapter, View view, StickerDownloadView stickerDownloadView) {
        super(view);
        this.adapter = effectAdapter;
        this.itemBinder = stickerDownloadView;
    }
}
