/*
 * Row holder for IntResourceAdapter whose item view is itself the text view, so the inflated
 * layout's root must be a TuxTextView or construction throws ClassCastException.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

public final class IntResourceViewHolder extends RecyclerView.ViewHolder {

    public final TuxTextView textView;

    public IntResourceViewHolder(View itemView) {
        super(itemView);
        this.textView = (TuxTextView) itemView;
    }
}
