/*
 * Chat tab of type 0 with the fixed key "CHAT". Showing and hiding it publishes a
 * MultiTabLIVEVisibility value on the shared data channel and restarts or zeroes the start time
 * that getWeight measures from. Destroy needs no extra work here, and background keeps the
 * inherited behaviour.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.dataChannel.MultiTabLIVEVisibility;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTab;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ChatTab extends BaseTab {

    public ChatTab(Context context, DataChannel dataChannel, CustomTab customTab) {
        super(context, dataChannel, customTab);
    }

    @Override // app.ui.TabItem
    public final int getTabType() {
        return 0;
    }

    @Override // app.ui.TabItem
    public final void onDestroy() {
    }

    @Override // app.ui.TabItem
    public final void onHide() {
        // Zeroing the start time means getWeight counts from 0 until onShow or onResume sets it
        // again.
        this.startTimeMillis = 0L;
        // Publishes false under the MultiTabLIVEVisibility key, so readers of this data channel
        // see the tab as hidden; onShow publishes true.
        this.dataChannel.putValue(MultiTabLIVEVisibility.class, false);
    }

    @Override // app.ui.TabItem
    public final void onShow() {
        this.startTimeMillis = System.currentTimeMillis();
        this.dataChannel.putValue(MultiTabLIVEVisibility.class, true);
    }

    @Override // app.ui.TabItem
    public final String getTabKey() {
        return "CHAT";
    }
}
