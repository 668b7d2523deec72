/*
 * Holds the views of one media preview row, looking them up once from the inflated item view so
 * each bind can reuse them without searching again.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class MediaPreviewViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final DraweeImageView firstImageView;
    public final DraweeImageView secondImageView;
    public final TuxTextView titleView;

    public MediaPreviewViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        // A lookup may return null if the layout lacks that id; the adapter checks the image views
        // and the title for null before using them.
        firstImageView = (DraweeImageView) itemView.findViewById(R.id.l43);
        secondImageView = (DraweeImageView) itemView.findViewById(R.id.l44);
        titleView = (TuxTextView) itemView.findViewById(R.id.yxt);
    }
}
