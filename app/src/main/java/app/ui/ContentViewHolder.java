/*
 * RecyclerView view holder that finds the item's ScalableTextView2 once, at construction, from the
 * child with id s97.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ContentViewHolder extends RecyclerView.ViewHolder {

    public final ScalableTextView2 contentView;

    public ContentViewHolder(View view) {
        super(view);
        this.contentView = (ScalableTextView2) view.findViewById(R.id.s97);
    }
}
