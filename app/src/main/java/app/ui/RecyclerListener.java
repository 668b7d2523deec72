/*
 * Callback contract for RecyclerView bind, payload change and insertion notifications, each keyed
 * by adapter position.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerListener {
    void onBindViewHolder(int position, RecyclerView.ViewHolder holder);
    void onItemChanged(int position, Object payload);
    void onItemInserted(int position);
}
