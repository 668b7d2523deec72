/*
 * Handles a message whose arg1 carries a play position in milliseconds. It pushes that position to
 * the track panel and, when seek sync is enabled, also seeks to it.
 */
package app.ui;

import android.os.Message;

import com.ss.ugc.android.editor.track.PlayPositionState;

import java.util.concurrent.TimeUnit;

public final class PlayPositionMessageHandler implements MessageHandler {
    public final PreviewPresenter sceneHost;

    public PlayPositionMessageHandler(ClipHost clipHost) {
        this.sceneHost = clipHost;
    }

    @Override
    public final void handleMsg(Message message) {
        // Milliseconds become microseconds; for example, arg1 1500 gives 1500000.
        this.sceneHost.getTrackPanelApi7().updatePlayPosition(new PlayPositionState(TimeUnit.MILLISECONDS.toMicros((long) message.arg1), false, false), false);
        if (BoolUtils.isSeekSyncEnabled()) {
            this.sceneHost.dispatchSeek(TimeUnit.MILLISECONDS.toMicros((long) message.arg1));
        }
    }
}
