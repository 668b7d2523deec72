/*
 * Tab listener for the live studio monitor fragment. On each valid selection it copies the
 * selected tab's status into the fragment's roomStatus and logs a page show. The first selection
 * while the fragment's initialized flag is set logs a click, and later ones log a switch. Reselect
 * and reset do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioMonitorFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class MonitorTabSelectListener implements SelectionCallback5 {
  public final LiveStudioMonitorFragment fragment;

  public MonitorTabSelectListener(LiveStudioMonitorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onTabSelected(SelectionCrop2 tab) {
    // A null tab or a position at or past the end of tabs is ignored.
    if (tab != null && tab.position < this.fragment.tabs.size()) {
      if (this.fragment.initialized) {
        this.fragment.initialized = false;
        this.fragment.roomStatus = ListProtector.get(this.fragment.tabs, tab.position).status;
        this.fragment.logPageShow("click");
      } else {
        // The stay is logged before roomStatus is overwritten, so whatever it reads from the
        // fragment still belongs to the previous tab.
        this.fragment.logPageStay();
        this.fragment.roomStatus = ListProtector.get(this.fragment.tabs, tab.position).status;
        this.fragment.logPageShow("switch");
      }
    }
  }

  @Override
  public final void onTabReselected(SelectionCrop2 tab) {
  }

  @Override
  public final void onReset() {

  }
}
