/*
 * Holds one grid row. The header layout and three music slots are looked up once at construction.
 * The layout type and listener are kept so the adapter can pass them to each slot's bind.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class MusicGridViewHolder extends RecyclerView.ViewHolder {

    public final int layoutType;
    public final MusicSelectListener2 listener;
    public final LinearLayout headerLayout;
    public final MusicSelectHolder firstItem;
    public final MusicSelectHolder secondItem;
    public final MusicSelectHolder thirdItem;

    public MusicGridViewHolder(View itemView, int layoutType, MusicSelectListener2 listener) {
        super(itemView);
        this.layoutType = layoutType;
        this.listener = listener;
        // findViewById returns null when the layout lacks an id, which is why the adapter checks
        // each of these views before use.
        headerLayout = itemView.findViewById(R.id.mwk);
        firstItem = itemView.findViewById(R.id.pys);
        secondItem = itemView.findViewById(R.id.pyt);
        thirdItem = itemView.findViewById(R.id.pyu);
    }

}
