/*
 * Links app lifecycle events to a search coin task manager: going to the background cancels its
 * ON_BACKGROUND timer, and returning to the foreground does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.cointask.core.viewmodel.SearchCoinTaskManager;

public final class CoinTaskBackgroundListener implements AppBackgroundListenerWrapper {
    public final SearchCoinTaskManager manager;

    public CoinTaskBackgroundListener(SearchCoinTaskManager searchCoinTaskManager) {
        this.manager = searchCoinTaskManager;
    }

    @Override
    public final void onAppForeground() {
    }

    @Override
    public final void onAppBackground() {
        this.manager.cancelTimer(CoinTaskType.ON_BACKGROUND);
    }
}
