/*
 * Holds the view model and data channel of a playbook detail dialog, together with a set of ids
 * that starts empty; ClickTrackerFactory builds one per invoke.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PlaybookClickTracker {
    public PlaybookClickTracker(PlaybookAnchorViewModel playbookAnchorViewModel, DataChannel dataChannel) {
        trackedIds = new LinkedHashSet<>();
        this.model = playbookAnchorViewModel;
        this.channel = dataChannel;
    }

    public final BasePlaybookViewModel model;
    public final DataChannel channel;
    /**
     * A LinkedHashSet, so ids keep the order in which they were first added and a repeated id is
     * stored only once.
     */
    public final Set<Long> trackedIds;
}
