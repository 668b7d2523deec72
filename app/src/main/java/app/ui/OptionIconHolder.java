/*
 * Wraps one item view in a RecyclerView holder and keeps a typed reference to it for binding.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionIconHolder extends RecyclerView.ViewHolder {
    public final View view;

    public OptionIconHolder(View view) {
        super(view);
        this.view = view;
    }
}
