/*
 * Row holder that keeps the root view and looks up its label TextView once, at construction, so
 * binding needs no view search.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final View root;

    public LabelViewHolder(final View view) {
        super(view);
        this.root = view;
        this.label = view.findViewById(R.id.tcf);
    }
}
