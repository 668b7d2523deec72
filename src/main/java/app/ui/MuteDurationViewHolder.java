/*
 * Row holder for a mute duration that finds its label text view and its checkable view once, by
 * id, when it is built.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class MuteDurationViewHolder extends RecyclerView.ViewHolder {
    public final ScalableTextView2 labelView;
    public final ScalableTextView radioButton;

    public MuteDurationViewHolder(View view) {
        super(view);
        labelView = (ScalableTextView2) view.findViewById(R.id.ocb);
        radioButton = (ScalableTextView) view.findViewById(R.id.ocg);
    }
}
