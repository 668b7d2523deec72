/*
 * Holds one avatar cell's icon, normal and selected name labels, selection border and selection
 * mark, looked up once from the item view.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class GameAvatarViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView selectedNameView;
    public final View selectedBorder;
    public final View selectedMark;

    /**
     * The casts throw at construction if the inflated layout's views under these ids are not an
     * ImageView and TextViews.
     */
    public GameAvatarViewHolder(View view) {
        super(view);
        this.avatarView = (ImageView) view.findViewById(R.id.ktx);
        this.nameView = (TextView) view.findViewById(R.id.yib);
        this.selectedNameView = (TextView) view.findViewById(R.id.yic);
        this.selectedBorder = view.findViewById(R.id.syf);
        this.selectedMark = view.findViewById(R.id.sye);
    }
}
