/*
 * Spreads one music download's events to all callbacks held in a DownloadCallbackHub. Start and
 * progress are forwarded and the list is kept. Completion and error first set the hub's
 * dispatching flag to false, then notify every callback, then empty the list, so each registered
 * callback gets one final event.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import java.util.Iterator;

public final class MusicDownloadFanout implements MusicDownloadCallbackApi {
    public final DownloadCallbackHub listeners;

    public MusicDownloadFanout(DownloadCallbackHub downloadCallbackHub) {
        this.listeners = downloadCallbackHub;
    }

    @Override
    public final void onCancel(boolean flag) {
    }

    @Override
    public final void onComplete(String path, MusicWaveBean musicWaveBean) {
        DownloadCallbackHub downloadCallbackHub = this.listeners;
        downloadCallbackHub.dispatching = false;
        Iterator<MusicDownloadCallbackApi> it = downloadCallbackHub.getCallbacks().iterator();
        while (it.hasNext()) {
            it.next().onComplete(path, musicWaveBean);
        }
        // Emptying after the loop keeps these callbacks from seeing another completion or error.
        this.listeners.getCallbacks().clear();
    }

    @Override
    public final void onError(Integer errorCode, String message) {
        DownloadCallbackHub downloadCallbackHub = this.listeners;
        downloadCallbackHub.dispatching = false;
        Iterator<MusicDownloadCallbackApi> it = downloadCallbackHub.getCallbacks().iterator();
        while (it.hasNext()) {
            it.next().onError(errorCode, message);
        }
        this.listeners.getCallbacks().clear();
    }

    @Override
    public final void onProgress(int progress) {
        // The list is kept here, so the same callbacks still receive the completion or error that
        // clears it.
        for (MusicDownloadCallbackApi callback : this.listeners.getCallbacks()) {
            callback.onProgress(progress);
        }
    }

    @Override
    public final void onStart() {
        for (MusicDownloadCallbackApi callback : this.listeners.getCallbacks()) {
            callback.onStart();
        }
    }
}
