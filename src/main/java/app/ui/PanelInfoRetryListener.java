/*
 * Makes the same decision as PanelInfoCheckListener for a caller-chosen panel, category, force
 * flag and page size. A failed check or a false result reads panel info from cache. A true result
 * fetches it over the network with empty parameters and marks the success in the cache. The offset
 * is always 0, so only the first page is loaded.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.ICheckChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener;

import java.util.HashMap;

public final class PanelInfoRetryListener implements ICheckChannelListener {
    public final EffectSdkManager manager;
    public final IFetchPanelInfoListener listener;
    public final String panel;
    public final String category;
    public final boolean force;
    public final int pageSize;
    public final int offset;

    public PanelInfoRetryListener(EffectSdkManager manager, PanelInfoListenerWrapper listener,
                                  String panel, String category, boolean force, int pageSize) {
        this.manager = manager;
        this.listener = listener;
        this.panel = panel;
        this.category = category;
        this.force = force;
        this.pageSize = pageSize;
        this.offset = 0;
    }

    @Override
    public final void checkChannelFailed(ExceptionResult error) {
        manager.fetchPanelInfoFromCache(panel, force, category, pageSize, offset, listener);
    }

    @Override
    public final void checkChannelSuccess(boolean updated) {
        if (updated) {
            // A null or empty category makes PanelInfoCacheListener mark the whole panel instead
            // of the panel and category pair.
            manager.fetchPanelInfo(panel, force, category, pageSize, offset, 0,
                    new HashMap<>(), new PanelInfoCacheListener(listener, panel, category));
        } else {
            manager.fetchPanelInfoFromCache(panel, force, category, pageSize, offset, listener);
        }
    }
}
