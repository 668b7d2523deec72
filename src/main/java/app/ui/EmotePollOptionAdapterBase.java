/*
 * Base for the poll adapters that keeps the caller's item list by reference in a public final
 * field.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class EmotePollOptionAdapterBase extends RecyclerAdapter<RecyclerView.ViewHolder> {
  public final ArrayList<PollItem> items;

  public EmotePollOptionAdapterBase(ArrayList<PollItem> arrayList) {
    this.items = arrayList;
  }
}
