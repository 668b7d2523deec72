/*
 * Starts recording once the asynchronous AV service loads, using the activity and RecordConfig
 * held by a RecordEntryItem. The dismiss, failure and OK callbacks fall back to the interface's
 * DefaultImpls.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.IExternalService;

public final class RecordStartCallback2 implements IExternalService.ServiceLoadCallback {
    public final RecordEntryItem recordEntryItem;

    public RecordStartCallback2(RecordEntryItem recordEntryItem) {
        this.recordEntryItem = recordEntryItem;
    }

    @Override
    public void onDismiss() {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(this);
    }

    @Override
    public void onFailed() {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(this);
    }

    @Override
    public void onOK() {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(this);
    }

    @Override
    public void onLoad(AsyncAVService asyncAvService, long time) {
        var activity = recordEntryItem.activity;
        // If setAlbumActivity was never called, the load is ignored and no recording starts.
        if (activity != null) {
            var recordConfig = recordEntryItem.recordConfig;

            asyncAvService.uiService().recordService().startRecord(activity, recordConfig);
        }
    }

}
