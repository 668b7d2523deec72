/*
 * Inert implementation of IAlgoRefreshService. Every query reports off: DEFAULT state, not
 * enabled, not refreshing, not showing, not pending, and a null slot assem. Every command,
 * including setEnabled and setRefreshState, does nothing, so calls never change what later queries
 * return.
 */
package app.ui;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.compliance.api.services.algorefresh.IAlgoRefreshService;

public final class AlgoRefreshServiceImpl implements IAlgoRefreshService {
   @Override
   public final RefreshState3 getRefreshState() {
      return RefreshState3.DEFAULT;
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final void start() {
   }

   @Override
   public final void reset() {
   }

   @Override
   public final boolean isRefreshing() {
      return false;
   }

   @Override
   public final void setEnabled(boolean enabled) {
   }

   @Override
   public final boolean isShowing() {
      return false;
   }

   @Override
   public final AssemType<? extends UISlotAssem> getSlotAssem() {
      return null;
   }

   @Override
   public final void setRefreshState(RefreshState3 state) {
   }

   @Override
   public final boolean isPending() {
      return false;
   }
}
