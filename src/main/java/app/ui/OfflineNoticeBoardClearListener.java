/*
 * Long-click handler that, when the host context reports offline, launches
 * ClearNoticeBoardCacheTask on a background dispatcher and shows a toast. It always returns true,
 * so the long click counts as consumed either way.
 */
package app.ui;

import android.view.View;

public final class OfflineNoticeBoardClearListener implements View.OnLongClickListener {
    public static final OfflineNoticeBoardClearListener INSTANCE = new OfflineNoticeBoardClearListener();

    @Override
    public final boolean onLongClick(View view) {
        if (LiveInteractServices.getHostContext().isOffline()) {
            DraftCacheManager cacheManager = DraftCacheManager.Companion.getInstance();
            CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherProvider.background), null, null, new ClearNoticeBoardCacheTask(cacheManager, null), 3);
            ToastUtils.show("clear all notice board cache");
        }
        return true;
    }
}
