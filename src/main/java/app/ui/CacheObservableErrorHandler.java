/*
 * Forwards a Throwable to the stored emitter's onError, so the subscriber waiting on the
 * setup-info response receives the failure, all inside a labelled trace section.
 */
package app.ui;

import webcast.api.sub.SMBSetupInfoResponse;

public final class CacheObservableErrorHandler<T> implements Consumer2<Throwable> {
    public final Emitter<ExtraBaseResponse<SMBSetupInfoResponse.ResponseData>> emitter;

    public CacheObservableErrorHandler(Emitter<ExtraBaseResponse<SMBSetupInfoResponse.ResponseData>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Throwable it) {
        TraceSection.begin("OneStopPageRepo@3def.operator$1$createCacheObservable$1$2$disposable$2");
        // There is no try/finally, so if onError throws, the matching trace end below is skipped.
        this.emitter.onError(it);
        TraceSection.end("OneStopPageRepo@3def.operator$1$createCacheObservable$1$2$disposable$2");
    }
}
