/*
 * A list delegate that builds MultiGuestInviteViewHolder rows and uses a setting to choose between
 * a preloading inflater and the plain live inflater; binding is inherited from
 * MultiGuestListViewHolderFactory.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.livesetting.performance.LiveUltimateInflateSwitchSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class InflateSwitchedListFactory extends MultiGuestListViewHolderFactory {

    public InflateSwitchedListFactory(DataChannel dataChannel, LinkInviteListener linkInviteListener, MultiGuestDataHolder multiGuestDataHolder) {
        // The mode is fixed at 0 for this factory.
        super(dataChannel, linkInviteListener, multiGuestDataHolder, 0);
    }

    @Override
    public final LinkPlayerViewHolder2 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view;
        // The setting is checked on every holder creation, so a change affects only holders
        // created afterwards.
        if (LiveUltimateInflateSwitchSetting.INSTANCE.getValue()) {
            DeferredValue2 deferredValue2 = HostViewPreloader.hostOpt;
            view = HostViewPreloader.obtain(layoutInflater.getContext(), R.layout.hcp, viewGroup, false);
        } else {
            view = LiveViewInflater.INSTANCE.inflate(R.layout.hcp, viewGroup, false);
        }
        // The declared return type is LinkPlayerViewHolder2, so the inherited bindWithPayloads
        // cast keeps working for these holders.
        return new MultiGuestInviteViewHolder(view, this.dataChannel, this.inviteListener, this.dataHolder, this.mode);
    }
}
