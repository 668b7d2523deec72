/*
 * RecyclerView holder for a cutout toolbar item. It looks up the title, icon, container and dot
 * views once, when it is built, so binding code reads the public fields instead of searching the
 * view tree each time.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CutoutItemViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final TuxIconView dotView;
    public final TuxIconView iconView;
    public final TuxTextView titleView;

    public CutoutItemViewHolder(View view) {
        super(view);
        // Each lookup is cast to the expected widget type, so a layout that puts another view type
        // under one of these ids throws ClassCastException here.
        this.titleView = (TuxTextView) view.findViewById(R.id.knt);
        this.iconView = (TuxIconView) view.findViewById(R.id.kn1);
        this.container = (FrameLayout) view.findViewById(R.id.kn6);
        this.dotView = (TuxIconView) view.findViewById(R.id.view_dot);
    }
}
