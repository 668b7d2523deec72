/*
 * Holds a RecyclerView row whose item view is one text view, with a second text view kept as
 * labelView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

public final class DualTextViewHolder extends RecyclerView.ViewHolder {
    public final TuxTextView labelView;

    public DualTextViewHolder(TuxTextView tuxTextView, TuxTextView labelView) {
        super(tuxTextView);
        this.labelView = labelView;
    }
}
