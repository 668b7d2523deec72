/*
 * Key-value write hook that hides the algo-refresh tip when the written value is not one of
 * AlgoRefreshVM.TABS; the key is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.algorefresh.AlgoRefreshAssem;
import com.ss.android.ugc.aweme.compliance.protection.algorefresh.AlgoRefreshVM;

public final class AlgoRefreshFeedListener implements KeyValueWriter {
   public final AlgoRefreshAssem assem;

   public AlgoRefreshFeedListener(AlgoRefreshAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void write(String key, String value) {
      // Visibility 0 is View.VISIBLE, so a tip that is already hidden or gone is left alone.
      if (this.assem.getTipView().getVisibility() == 0 && !AlgoRefreshVM.TABS.contains(value)) {
         this.assem.hideTip();
      }

   }
}
