package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RankCustomViewHolder extends RecyclerView.ViewHolder {
    public final DraweeImageView content;

    public RankCustomViewHolder(View view) {
        super(view);
        // The cast fails if the view with this id is not an DraweeImageView.
        this.content = (DraweeImageView) view.findViewById(R.id.kwn);
    }
}
