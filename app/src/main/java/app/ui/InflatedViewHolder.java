/*
 * RecyclerView holder whose item view is inflated from a fixed layout against the parent, not
 * attached, since RecyclerView attaches holders itself.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedViewHolder extends RecyclerView.ViewHolder {
    public InflatedViewHolder(ViewGroup viewGroup) {
        super(ViewUtils5.inflate(ViewUtils5.layoutInflater(viewGroup.getContext()), R.layout.c9z, viewGroup, false));
    }
}
