/*
 * Abstract RecyclerView adapter base that holds the mutable entry list, which callbacks edit in
 * place.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class CommentList extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public final ArrayList<CommentEntry> items;
    public CommentList(ArrayList<CommentEntry> items) {
        this.items = items;
    }
}
