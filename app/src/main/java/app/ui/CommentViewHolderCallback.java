/*
 * Lets a fragment mark a RecyclerView view holder expanded or collapsed; CommentSheetDismissAction
 * uses it to collapse one.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface CommentViewHolderCallback {
    void setHolderExpanded(RecyclerView.ViewHolder viewHolder, boolean expanded);
}
