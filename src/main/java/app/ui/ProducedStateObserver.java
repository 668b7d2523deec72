/*
 * A one-shot LiveData observer that waits for a finished produce state. It passes the merge image
 * result to the callback, then unregisters itself from the provider's LiveData found under the
 * media source's key.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.MediaSource3;

public final class ProducedStateObserver implements Observer {
    public final TimePortalResProvider provider;
    public final MediaSource3 mediaSource;
    public final Function1<MergeImageResult, Unit> callback;

    public ProducedStateObserver(MediaSource3 mediaSource, TimePortalResProvider timePortalResProvider, Function1 function1) {
        this.mediaSource = mediaSource;
        this.provider = timePortalResProvider;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object o) {
        TimePortalResState t = (TimePortalResState) o;
        DownloadState10 produceState = t.produceState;
        // Both produced states end the wait. Any other state keeps the observer attached for later
        // changes.
        if (produceState == DownloadState10.PRODUCED || produceState == DownloadState10.PRODUCED_BUT_MISSING_BG) {
            this.callback.invoke(t.mergeImageResult);
            // The key is read from mediaSource at this point. If no LiveData is mapped to it, the
            // observer is not removed.
            LiveData<TimePortalResState> liveData = (LiveData) this.provider.getDownloadStates().get(this.mediaSource.key);
            if (liveData != null) {
                liveData.removeObserver(this);
            }
        }
    }
}
