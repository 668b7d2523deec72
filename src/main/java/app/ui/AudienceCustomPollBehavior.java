/*
 * Loads or unloads the custom poll toolbar entry of an audience fragment on each poll update. When
 * the entrance should show, the room function service is told the data channel is ready, unless
 * the entry is already visible.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

public final class AudienceCustomPollBehavior extends InteractionListenerBase {
    public final AbsAudienceInteractionFragment fragment;

    public AudienceCustomPollBehavior(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUpdate(PollInfo2 info) {
        if (info.showPollEntrance) {
            // Skip loading if the toolbar already shows the entry, or if the interaction dialog
            // shows it in portrait; in landscape the dialog copy does not count.
            if (!ToolbarItem2.CUSTOM_POLL.isShowing(fragment.dataChannel) && (!ToolbarItem2.CUSTOM_POLL.isShowingInInteractionDialog(fragment.dataChannel) || !fragment.isPortraitMode())) {
                ServiceLocator26.get(IRoomFunctionService.class).onDataChannelReady(fragment.dataChannel);
            }
        } else {
            ToolbarItem2.CUSTOM_POLL.unload(fragment.dataChannel);
        }
    }
}
