/*
 * Base RecyclerView holder that adds an onRecycle hook, empty by default, which subclasses
 * override to stop per-row work.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View view) {
        super(view);
    }

    public void onRecycle() {
    }
}
