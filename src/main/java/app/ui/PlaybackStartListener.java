package app.ui;

import Y.ARunnableS22S0110000_8;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import dmt.av.video.VEEditorAutoStartStopArbiter;

public final class PlaybackStartListener implements ValueCallback2 {
    public final InfoStickerDialogHolder controller;

    /**
     * @param controller the enclosing [InfoStickerDialogHolder]
     */
    public PlaybackStartListener(InfoStickerDialogHolder controller) {
        this.controller = controller;
    }

    /**
     * Starts the player when auto start is requested, then posts the host holder's
     * follow-up work onto the pin helper view.
     */
    @Override
    public final void onValue(int state) {
        // The arbiter value can be null before anything was posted, so playback starts only when
        // autoStart is explicitly true.
        VEEditorAutoStartStopArbiter autoStartState = (VEEditorAutoStartStopArbiter) controller.autoStartViewModel.getAutoStartArbiter().getValue();
        if (autoStartState != null && autoStartState.autoStart) {
            controller.player.play();
        }
        StickerHostHolder pendingPreSelect = controller.hostHolder;
        if (pendingPreSelect != null) {
            InfoStickerEditor2 host = pendingPreSelect.host;
            if (host.pinHelper != null) {
                // Posting to the pin helper view defers the host holder's work to that view's
                // message queue instead of running it inside this callback.
                HandlerHook.viewPost(host.pinHelper, new ARunnableS22S0110000_8(pendingPreSelect, 3));
            }
        }
    }
}
