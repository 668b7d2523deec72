/*
 * Contract for a feed selection view: callers configure its display, read the selected ids and
 * label, and reset it or clear the selection.
 */
package app.ui;

import java.util.Set;

public interface FeedSelectionController {
  public void setVisible(boolean visible);

  public void setTitle(String title);

  public void setPageIndex(int index);

  public void setMuted(boolean muted);

  public void setSortMode(FeedSortMode sortMode);

  public Set<String> getSelectedIds();

  public String getLabel();

  public void reset();

  public void clearSelection();
}
