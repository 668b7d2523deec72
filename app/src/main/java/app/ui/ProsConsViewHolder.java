/*
 * Wraps an item view as a RecyclerView holder with no extra state or lookups.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProsConsViewHolder extends RecyclerView.ViewHolder {
	public ProsConsViewHolder(View view) {
		super(view);
	}
}
