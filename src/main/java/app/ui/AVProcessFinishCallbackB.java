/*
 * Process-service callback that settles a pending future with the audio result the process
 * reports.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService;

import app.async.Callback2;

public final class AVProcessFinishCallbackB implements IAVProcessService.IProcessCallback {

    public final Callback2<String> future;

    @Override
    public final void finish(Object audio) {
        ((Callback2) this.future).complete(audio);
    }

    public AVProcessFinishCallbackB(Callback2<String> future) {
        this.future = future;
    }
}
