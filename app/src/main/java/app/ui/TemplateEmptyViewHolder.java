/*
 * Wraps an item view in a RecyclerView holder that adds no fields and binds no data.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 空视图占位ViewHolder
 */
public final class TemplateEmptyViewHolder extends RecyclerView.ViewHolder {
    public TemplateEmptyViewHolder(View itemView) {
        super(itemView);
    }
}
