/*
 * Click handler that toggles mute for the holder's player. It inverts the player's current mute
 * state, stores the new value in the shared SettingsHolder9.muteSetting, applies it to the player
 * and updates the speaker icon.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

public final class MuteClickListener2 implements View.OnClickListener {

    public final HashTagViewHolder presenter;

    public final VideoFeedAdapter feedAdapter;

    public MuteClickListener2(HashTagViewHolder hashTagViewHolder, VideoFeedAdapter videoFeedAdapter) {
        this.presenter = hashTagViewHolder;
        this.feedAdapter = videoFeedAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoPlayer6 videoPlayer6 = this.presenter.player;
        // A missing player counts as unmuted, so a click with no player sets muted to true; the
        // setting and the icon still change.
        boolean wasMuted = videoPlayer6 != null && videoPlayer6.isMute();
        ObservableValue<Boolean> observableValue = SettingsHolder9.muteSetting;
        boolean muted = !wasMuted;
        observableValue.set(Boolean.valueOf(muted));
        VideoPlayer6 videoPlayer62 = this.presenter.player;
        if (videoPlayer62 != null) {
            videoPlayer62.setMuted(muted);
        }
        TuxIconView tuxIconView = this.presenter.tuxIcon;
        VideoFeedAdapter.setSpeakerIcon(tuxIconView, muted);
    }
}
