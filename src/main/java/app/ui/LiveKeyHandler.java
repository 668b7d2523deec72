/*
 * Key listener for a live card. When a volume key is pressed during playback, it switches mute on
 * the holder and reports which key caused it.
 */
package app.ui;

import android.view.KeyEvent;

public final class LiveKeyHandler implements FlexibleKeyDownListener {
    public final HotUserLiveViewHolder owner;

    @Override // app.ui.FlexibleKeyDownListener
    public final boolean consumeBack() {
        return false;
    }

    public LiveKeyHandler(HotUserLiveViewHolder hotUserLiveViewHolder) {
        this.owner = hotUserLiveViewHolder;
    }

    @Override // app.ui.FlexibleKeyDownListener
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Acts only when all three hold: the live core is playing, volume-key handling is enabled,
        // and the key code is 24 or 25, which are Android's volume up and volume down keys.
        if (this.owner.livePlayer.getLiveCore().isPlaying() && ClickTracker5.INSTANCE.isVolumeKeyEnabled() && (i == 24 || i == 25)) {
            this.owner.switchMuteAndReport(i == 24 ? ActionSource3.TURN_UP_VOLUME : ActionSource3.TURN_DOWN_VOLUME);
            // Both paths return false, so this handler never consumes a key event.
            return false;
        }
        return false;
    }
}
