package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The delegate of one item type of a list: it makes the type's view holder and binds an item to
 * it, and hears when the holder is recycled or leaves the window. Its subclasses override the act
 * under one of its names; each name hands on to the next, so any of them is called.
 */
public abstract class BaseAdapter {
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return onCreateItem(inflater, parent);
    }

    public RecyclerView.ViewHolder onCreateItem(LayoutInflater inflater, ViewGroup parent) {
        throw new UnsupportedOperationException(getClass().getName() + " makes no view holder");
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        onBindItem(holder, item);
    }

    public void onBindItem(RecyclerView.ViewHolder holder, Object item) {
        onBind(holder, item);
    }

    public void onBind(RecyclerView.ViewHolder holder, Object item) {
        bindHolder(holder, item);
    }

    public void bindHolder(RecyclerView.ViewHolder holder, Object item) {
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        onRecycled(holder);
    }

    public void onRecycled(RecyclerView.ViewHolder holder) {
    }

    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onViewDetached(holder);
    }

    public void onViewDetached(RecyclerView.ViewHolder holder) {
        onDetached(holder);
    }

    public void onDetached(RecyclerView.ViewHolder holder) {
    }
}
