/*
 * Forwards each position change to whatever listener host.getBatchViewStateListener() returns at
 * that moment, fetching it afresh on every call.
 */
package app.ui;

import toolbar.ToolbarListView;

public final class BatchViewStateAdapter implements BatchViewStateCallback
{
  public final ToolbarListView host;
  
  public BatchViewStateAdapter(ToolbarListView host)
  {
    this.host = host;
  }
  
  @Override
  public void onPositionChanged(int position)
  {
    this.host.getBatchViewStateListener().onPositionChanged(position);
  }
}
