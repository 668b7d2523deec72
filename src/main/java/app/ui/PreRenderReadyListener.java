/*
 * Handles a pre-render ready callback by logging the event for the Aweme id. It then marks the
 * matching page holder as pre-rendered when the host's current panel is a full-feed panel.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;
import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;

public final class PreRenderReadyListener implements OnPreRenderListener {

    public final FeedPanelHost host;

    public PreRenderReadyListener(FeedPanelHost host) {
        this.host = host;
    }

    @Override
    public void onPreRenderReady(String awemeId) {
        // The event is logged before the panel check, so it is reported even when no holder gets
        // marked.
        AwemeEventLogger.reportEvent(awemeId, PlayerEventType.O_P_R_READY);
        IBaseListFragmentPanel panel = host.getPanelHolder().getCurrentPanel();
        // For other panel types, or for ids without a holder, only the logged event remains.
        if (panel instanceof FullFeedFragmentPanel) {
            PageInfo4 holder = ((BaseListFragmentPanel) panel)
                    .getHolderById(awemeId);
            if (holder != null) {
                holder.markPreRendered();
            }
        }
    }
}
