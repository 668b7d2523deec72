/*
 * Holds the child views of a photo cell, looked up once from the inflated layout, together with
 * the selection listener. findViewById returns null for any id the layout lacks, which is why the
 * adapter null-checks every field before using it.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImageSelectViewHolder extends RecyclerView.ViewHolder {
    public final PhotoSelectListener listener;
    public final ViewGroup container;
    public final TuxIconView liveIcon;
    public final SelectionCheckBox checkBox;
    public final FrameLayout checkMask;
    public final DraweeImageView photoView;

    /**
     * The FrameLayout becomes itemView; every child lookup searches inside it.
     */
    public ImageSelectViewHolder(FrameLayout frameLayout, PhotoSelectListener s) {
        super(frameLayout);
        this.listener = s;
        this.container = (ViewGroup) frameLayout.findViewById(R.id.jyw);
        this.liveIcon = (TuxIconView) frameLayout.findViewById(R.id.mp5);
        this.photoView = (DraweeImageView) frameLayout.findViewById(R.id.k1u);
        this.checkBox = (SelectionCheckBox) frameLayout.findViewById(R.id.dem);
        this.checkMask = (FrameLayout) frameLayout.findViewById(R.id.deq);
    }
}
