/*
 * Fans out each BatchViewStateListener call to every listener in host.batchViewStateListeners, in
 * that collection's iteration order, reading the collection afresh on each call. The host owns the
 * listeners; this class keeps no state beyond the host reference.
 */
package app.ui;

import app.event.ToolbarItemConfig;

import java.util.Iterator;
import java.util.List;

import toolbar.ToolbarListView;

public final class CompositeBatchViewStateListener implements BatchViewStateListener
{
  public final ToolbarListView host;
  
  public CompositeBatchViewStateListener(ToolbarListView host)
  {
    this.host = host;
  }
  
  @Override
  public void onPositionChanged(int position)
  {
    // A listener that throws ends the loop, so the listeners after it never see this position
    // change.
    Iterator localIterator = this.host.batchViewStateListeners.iterator();
    while (localIterator.hasNext()) {
      ((BatchViewStateListener)localIterator.next()).onPositionChanged(position);
    }
  }
  
  @Override
  public boolean isReady()
  {
    // Logical AND over all listeners: stops at the first one that is not ready, and reports true
    // when the collection is empty.
    Iterator localIterator = this.host.batchViewStateListeners.iterator();
    while (localIterator.hasNext()) {
      if (!((BatchViewStateListener)localIterator.next()).isReady()) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void onViewPaused()
  {
    Iterator localIterator = this.host.batchViewStateListeners.iterator();
    while (localIterator.hasNext()) {
      ((BatchViewStateListener)localIterator.next()).onViewPaused();
    }
  }
  
  @Override
  public void onViewResumed()
  {
    Iterator localIterator = this.host.batchViewStateListeners.iterator();
    while (localIterator.hasNext()) {
      ((BatchViewStateListener)localIterator.next()).onViewResumed();
    }
  }
  
  @Override
  public void onItemsChanged(List<ToolbarItemConfig> oldItems, List<ToolbarItemConfig> newItems)
  {
    // Every listener gets the same old and new list objects, so a change one listener makes to
    // them is seen by the listeners after it.
    Iterator localIterator = this.host.batchViewStateListeners.iterator();
    while (localIterator.hasNext()) {
      ((BatchViewStateListener)localIterator.next()).onItemsChanged(oldItems, newItems);
    }
  }
  
  @Override
  public void onViewDestroyed()
  {
    Iterator localIterator = this.host.batchViewStateListeners.iterator();
    while (localIterator.hasNext()) {
      ((BatchViewStateListener)localIterator.next()).onViewDestroyed();
    }
  }
}
