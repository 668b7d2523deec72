/*
 * Turns the answer of a channel update check into a panel-info load for the fixed panel
 * "editingeffect" and category "default", 20 items from offset 0. A failed check or a false result
 * reads from cache. A true result makes a network fetchPanelInfo with an empty parameter map, and
 * its success is marked in the cache through PanelInfoCacheListener.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.ICheckChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener;

import java.util.HashMap;

public final class PanelInfoCheckListener implements ICheckChannelListener {
    public final EffectSdkManager manager;
    public final IFetchPanelInfoListener listener;
    public final String panel;
    public final String category;
    public final boolean force;
    public final int pageSize;
    public final int offset;

    public PanelInfoCheckListener(EffectSdkManager manager, PanelInfoListenerWrapper listener) {
        this.manager = manager;
        this.listener = listener;
        this.panel = "editingeffect";
        this.category = "default";
        this.force = false;
        this.pageSize = 20;
        this.offset = 0;
    }

    @Override
    public final void checkChannelFailed(ExceptionResult error) {
        manager.fetchPanelInfoFromCache(panel, force, category, pageSize, offset, listener);
    }

    @Override
    public final void checkChannelSuccess(boolean updated) {
        if (updated) {
            // force, always false here, is passed in fetchPanelInfo's cacheOnly position, with a
            // sorting position of 0.
            manager.fetchPanelInfo(panel, force, category, pageSize, offset, 0,
                    new HashMap<>(), new PanelInfoCacheListener(listener, panel, category));
        } else {
            manager.fetchPanelInfoFromCache(panel, force, category, pageSize, offset, listener);
        }
    }
}
