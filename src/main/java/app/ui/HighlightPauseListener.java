/*
 * Pauses the highlight player when a string value arrives and ignores the token itself. It does
 * nothing unless the widget's view model exists and reports playing. It then clears that flag,
 * pauses the session's player if one is attached, and logs the pause with the room id and player
 * tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.player.highlight.LiveHighlightsVideoPlayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.highlight.LivePreviewHighlightsPlayerVM;

public final class HighlightPauseListener implements StringCallback2 {
    public final LiveHighlightsVideoPlayerWidget widget;

    public HighlightPauseListener(LiveHighlightsVideoPlayerWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onValue(String token) {
        LivePreviewHighlightsPlayerVM vm = widget.getPlayerViewModel();
        if (vm == null || !vm.playing) {
            return;
        }
        vm.playing = false;
        PlayerSession session = vm.getPlayerController();
        PlayerControl2 player = session.player;
        if (player != null) {
            player.pause();
        }

        RoomLogger.logWithRoomId(session.roomId, TAG_MESSAGE,
                "pause playerTag:" + session.playerTag);
    }

    private static final String TAG_MESSAGE = "ttlive_preview_Highlight_Player";
}
