/*
 * Scene listener for the multi-guest tool sheet fragment. For a recognized tool scene it refreshes
 * the fragment's play tool state and closes the sheet when the tool starts. The notice board is
 * handled differently: it only closes the sheet on start and never refreshes. Any other scene
 * string returns at once with no effect.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.toolbarsheet.MultiGuestToolAndPlayFragment;

public final class PlayToolSheetListener implements SceneListener {
    public final MultiGuestToolAndPlayFragment fragment;

    public PlayToolSheetListener(MultiGuestToolAndPlayFragment multiGuestToolAndPlayFragment) {
        this.fragment = multiGuestToolAndPlayFragment;
    }

    @Override
    public final void onSceneChanged(AbilityState2 state, String scene) {
        // A null scene throws NullPointerException, since a String switch calls hashCode.
        switch (scene) {
            case "top_guests":
            case "count_down_for_all":
            case "lets_dance":
                break;
            case "notice_board":
                // The notice board only closes the sheet, without refreshing the tool list
                if (state == AbilityState2.START) {
                    // close(1) on START; any other notice-board state returns with nothing done.
                    this.fragment.close(1);
                    return;
                }
                return;
            case "live_show":
            case "guest_showdown":
                break;
            default:
                return;
        }
        String pageId = MultiGuestToolAndPlayFragment._pnsPageId;
        // Runs for both START and non-START changes of the five refreshing scenes, always before
        // any close.
        this.fragment.onPlayToolStateChanged(null);
        // Only START closes the sheet; other states leave it open after the refresh.
        if (state == AbilityState2.START) {
            this.fragment.close(1);
        }
    }
}
