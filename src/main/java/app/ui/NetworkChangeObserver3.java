/*
 * On any network state change, posts a NetworkResumeRunnable for the assem through
 * MainThreadExecutor3; old and new states are not inspected.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.MainActivityBusinessAssem;

public final class NetworkChangeObserver3 implements StateObserver {
   public final MainActivityBusinessAssem assem;

   public NetworkChangeObserver3(MainActivityBusinessAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onChange(NetworkState2 oldState, NetworkState2 newState) {
      MainThreadExecutor3.post(new NetworkResumeRunnable(this.assem));
   }
}
