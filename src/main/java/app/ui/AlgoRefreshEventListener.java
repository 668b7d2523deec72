/*
 * Reacts to tab event reports by hiding the algo-refresh tip when it is visible and the reported
 * tab is not in AlgoRefreshVM.TABS. Only the tab argument is read; the other five parameters are
 * ignored.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.compliance.protection.algorefresh.AlgoRefreshAssem;
import com.ss.android.ugc.aweme.compliance.protection.algorefresh.AlgoRefreshVM;

public final class AlgoRefreshEventListener implements FriendsTabDotProvider {
   public final AlgoRefreshAssem assem;

   @Override
   public final void onEventReport(String tab, String lastTab, boolean flag, boolean otherFlag, Bundle extras, String extra) {
      if (this.assem.getTipView().getVisibility() == 0 && !ListUtils17.contains(AlgoRefreshVM.TABS, tab)) {
         this.assem.hideTip();
      }

   }

   public AlgoRefreshEventListener(AlgoRefreshAssem assem) {
      this.assem = assem;
   }
}
