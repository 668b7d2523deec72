/*
 * Generic marker interface bound to a RecyclerView ViewHolder type; it declares no methods.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerHolderMarker<T extends RecyclerView.ViewHolder> {
}
