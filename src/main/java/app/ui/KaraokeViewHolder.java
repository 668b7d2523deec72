/*
 * RecyclerView view holder that makes the child with id n40 visible when created.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class KaraokeViewHolder extends RecyclerView.ViewHolder {
    public KaraokeViewHolder(View view) {
        super(view);
        LiveUtilsKt.setVisible(view.findViewById(R.id.n40));
    }
}
