/*
 * Process-service callback that settles a pending future with the result the process reports.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService;

import app.async.Callback2;

public final class AVProcessFinishCallback implements IAVProcessService.IProcessCallback {

    public final Callback2<String> future;

    @Override
    public final void finish(Object result) {
        ((Callback2) this.future).complete(result);
    }

    public AVProcessFinishCallback(Callback2<String> future) {
        this.future = future;
    }
}
