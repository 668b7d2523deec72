/*
 * Hands a single music result to every callback queued in a MusicCallbackHub, then empties the
 * queue, so each queued callback hears one result. Both paths first set the hub's dispatching flag
 * to false.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.Iterator;

public final class MusicCallbackFanout implements MusicCallbackApi {
    public final MusicCallbackHub queue;

    public MusicCallbackFanout(MusicCallbackHub musicCallbackHub) {
        this.queue = musicCallbackHub;
    }

    @Override
    public final void onError(Exception exc) {
        MusicCallbackHub musicCallbackHub = this.queue;
        musicCallbackHub.dispatching = false;
        Iterator<MusicCallbackApi> it = musicCallbackHub.getCallbacks().iterator();
        while (it.hasNext()) {
            it.next().onError(exc);
        }
        // Without this clear, the same callbacks would be called again on the next result.
        this.queue.getCallbacks().clear();
    }

    @Override
    public final void onSuccess(AVMusic music) {
        MusicCallbackHub musicCallbackHub = this.queue;
        musicCallbackHub.dispatching = false;
        Iterator<MusicCallbackApi> it = musicCallbackHub.getCallbacks().iterator();
        while (it.hasNext()) {
            it.next().onSuccess(music);
        }
        // Same ordering as onError: flag reset, every queued callback notified, then the queue
        // emptied.
        this.queue.getCallbacks().clear();
    }
}
