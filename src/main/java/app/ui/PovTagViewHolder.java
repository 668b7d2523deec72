/*
 * Holds a row's views: its constructor finds a title text, a description text, a TuxTag and an
 * action view of type _0En2 by id, keeping them in final fields so each lookup happens once per
 * holder.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import X._0En2;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.tiktok.lite.R;

public final class PovTagViewHolder extends RecyclerView.ViewHolder {
    public final TuxTextView titleView;
    public final TuxTextView descriptionView;
    public final TuxTag tagView;
    public final _0En2 actionView;

    public PovTagViewHolder(View view) {
        super(view);
        this.titleView = (TuxTextView) view.findViewById(R.id.n_p);
        this.descriptionView = (TuxTextView) view.findViewById(R.id.n_t);
        this.tagView = (TuxTag) view.findViewById(R.id.n_v);
        this.actionView = (_0En2) view.findViewById(R.id.n_s);
    }
}
