/*
 * Base holder whose subclasses bind items by position. The detach and recycle hooks do nothing
 * unless overridden.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CountdownViewHolder2<D> extends RecyclerView.ViewHolder {
    public CountdownViewHolder2(View view) {
        super(view);
    }

    public abstract void bindItem(int position, Object data);

    public void onViewDetachedFromWindow() { }

    public void onRecycle() { }
}
