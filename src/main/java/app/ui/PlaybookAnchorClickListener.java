/*
 * Routes a click on the listened-to view to onAnchorClick of the anchor playbook service, which is
 * looked up from the holder's data channel.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PlaybookAnchorClickListener implements View.OnClickListener {
    public final PlaybookPolymerizationHolder host;

    @Override
    public final void onClick(View view) {
        DataChannel dataChannel = this.host.dataChannel;
        // A missing channel or a missing service makes the click a silent no-op.
        if (dataChannel != null) {
            PlaybookAnchorServiceV2 service = PlaybookServiceLocator.getAnchorService(dataChannel);
            if (service != null) {
                service.onAnchorClick();
            }
        }
    }

    public PlaybookAnchorClickListener(PlaybookPolymerizationHolder host) {
        super();
        this.host = host;
    }
}
