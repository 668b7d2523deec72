/*
 * A one-shot LiveData observer for a download tracked under a string key. On each change,
 * isResource picks either the resource or the alternate download state. Once that state is success
 * or failure, the observer passes the matching result string to the callback. It then unregisters
 * itself from the provider's LiveData under the same key.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadStateObserver implements Observer {
    public final TimePortalResProvider provider;
    public final String key;
    public final Function1<String, Unit> callback;
    public final boolean isResource;

    public DownloadStateObserver(TimePortalResProvider timePortalResProvider, String str, Function1 function1, boolean z) {
        this.provider = timePortalResProvider;
        this.key = str;
        this.callback = function1;
        this.isResource = z;
    }

    @Override
    public final void onChanged(Object o) {
        TimePortalResState t = (TimePortalResState) o;
        // Any state other than success or failure leaves the observer registered for the next
        // change.
        if (this.isResource) {
            if (t.resDownloadState == DownloadState10.DOWNLOAD_SUCCESS || t.resDownloadState == DownloadState10.DOWNLOAD_FAIL) {
                this.callback.invoke(t.resResult);
                // The LiveData is looked up again by key. If the key has no entry, nothing is
                // removed and the observer stays attached.
                LiveData<TimePortalResState> liveData = (LiveData) this.provider.getDownloadStates().get(this.key);
                if (liveData != null) {
                    liveData.removeObserver(this);
                }
            }
        } else if (t.altDownloadState == DownloadState10.DOWNLOAD_SUCCESS || t.altDownloadState == DownloadState10.DOWNLOAD_FAIL) {
            this.callback.invoke(t.altResult);
            LiveData<TimePortalResState> liveData2 = (LiveData) this.provider.getDownloadStates().get(this.key);
            if (liveData2 != null) {
                liveData2.removeObserver(this);
            }
        }
    }
}
