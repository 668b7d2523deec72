/*
 * Service-load callback that starts recording once the AV service is loaded, using the stored
 * activity, a config built from the stored builder and the stored challenge. onDismiss, onFailed
 * and onOK only forward to the interface's default behavior.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;

public final class RecordStartCallback implements IExternalService.ServiceLoadCallback {
    public final Activity activity;
    public final RecordConfig.Builder builder;
    public final Challenge challenge;

    public RecordStartCallback(HostActivity activity, RecordConfig.Builder builder, Challenge challenge) {
        this.activity = activity;
        this.builder = builder;
        this.challenge = challenge;
    }

    @Override
    public final void onDismiss() {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(this);
    }

    @Override
    public final void onFailed() {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(this);
    }

    @Override
    public final void onLoad(AsyncAVService asyncAVService, long l) {
        // The config is built here, at load time, so changes made to the builder before loading
        // still apply.
        asyncAVService.uiService().recordService().startRecord(this.activity, this.builder.build(), this.challenge);
    }

    @Override
    public final void onOK() {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(this);
    }
}
