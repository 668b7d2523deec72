/*
 * Reports share-panel clicks on a music class detail page to ClickReporter3, passing the
 * fragment's music class id, page name and entry source with the clicked item's key. Share starts
 * are reported only for keys in ShareKeyWhitelist, while channel clicks are reported for every
 * key.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.choosemusic.fragment.MusicClassDetailFragment;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class MusicClassShareListener extends ShareCallbackNoOp {
    public final MusicClassDetailFragment fragment;

    public MusicClassShareListener(MusicClassDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onShareStart(Context ctx, BaseSharePackage sharePackage, SharePanelItem panelItem) {
        // Keys outside the whitelist produce no report when a share starts.
        if (ShareKeyWhitelist.keys.contains(panelItem.key())) {
            MusicClassDetailFragment fragment = this.fragment;
            ClickReporter3.reportShare(fragment.musicClassId,
                    fragment.pageName, fragment.enterFrom, panelItem.key());
        }
    }

    @Override
    public final void onChannelClicked(PanelItem channelItem, boolean isBanned,
                                       BaseSharePackage sharePackage, Context ctx) {
        MusicClassDetailFragment fragment = this.fragment;
        ClickReporter3.reportShare(fragment.musicClassId,
                fragment.pageName, fragment.enterFrom, channelItem.key());
    }
}
