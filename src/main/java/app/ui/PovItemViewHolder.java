/*
 * Holds one POV item row: its root view, the label text and indicator found by id, and the owning
 * adapter, through which binding reaches the panel view for context and click handling.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PovItemViewHolder extends RecyclerView.ViewHolder {
    public final PovPanelAdapter adapter;
    public final View contentView;
    public final TuxTextView textView;
    public final View indicatorView;

    public PovItemViewHolder(PovPanelAdapter povPanelAdapter, View view) {
        super(view);
        this.adapter = povPanelAdapter;
        this.contentView = view;
        this.textView = (TuxTextView) view.findViewById(R.id.za8);
        this.indicatorView = view.findViewById(R.id.qyg);
    }
}
