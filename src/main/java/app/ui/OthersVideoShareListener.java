/*
 * Click listener for share panel items: it saves the clicked item's key as the channel order under
 * the others_video_share_list list, then forwards the item to the layout's callback.
 */
package app.ui;

import android.view.View;

public final class OthersVideoShareListener implements ChannelClickListener {
    public final UserQrCodeShareLayout host;

    public OthersVideoShareListener(UserQrCodeShareLayout host) {
        this.host = host;
    }

    @Override
    public final void onShareItemClick(PanelItem panelItem, View itemView) {
        ShareOrderStore.getInstance().saveChannelOrder(0, panelItem.key(), "others_video_share_list");
        ShareCallback shareCallback = host.getCallback();
        // Without a callback the click is only recorded.
        if (shareCallback != null) {
            shareCallback.onChannelClick(panelItem);
        }

    }
}
