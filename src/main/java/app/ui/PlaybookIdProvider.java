/*
 * Playbook action listener that holds a data channel, an emote adapter, a context supplier and
 * proposal callbacks. It answers the active playbook id by asking the anchor service found through
 * the data channel. PlaybookListRefresher reads this object's adapter and data channel directly
 * when it refreshes a row after an action.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public class PlaybookIdProvider implements PlaybookActionListener2 {
    public final DataChannel dataChannel;
    public final EmoteAdapter3 adapter;
    public final Function0<Context> context;
    public final ProposalCallbacks listener;

    /**
     * The start time is always reported as 0, and the method is final, so no subclass can change
     * that.
     */
    @Override
    public final long getPlaybookStartTime() {
        return 0L;
    }

    /**
     * Service, active playbook, playbook and id are each null-checked, and 0 is returned when any
     * of them is missing.
     */
    @Override
    public final long getActivePlaybookId() {
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            PlaybookAnchorServiceV2 service = PlaybookServiceLocator.getAnchorService(dataChannel);
            if (service != null) {
                ActivePlaybook activePlaybook = service.getActivePlaybook();
                if (activePlaybook != null) {
                    Playbook playbook = activePlaybook.playbook;
                    if (playbook != null) {
                        Long playbookId = playbook.playbookId;
                        if (playbookId != null) {
                            return playbookId;
                        }
                    }
                }
            }
        }
        return 0L;
    }

    public PlaybookIdProvider(DataChannel dataChannel, EmoteAdapter3 adapter, Function0<? extends Context> function0, ProposalCallbacks listener) {
        this.dataChannel = dataChannel;
        this.adapter = adapter;
        // An unchecked cast stores a supplier of any Context subtype under the plainer
        // Function0<Context> type.
        this.context = (Function0<Context>) function0;
        this.listener = listener;
    }
}
