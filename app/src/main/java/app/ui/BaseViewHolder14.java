/*
 * Abstract base for RecyclerView view holders that only passes the item view up to
 * RecyclerView.ViewHolder.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
    抽象的 ViewHolder
 */
public abstract class BaseViewHolder14 extends RecyclerView.ViewHolder {
    public BaseViewHolder14(View view) {
        super(view);
    }
}
