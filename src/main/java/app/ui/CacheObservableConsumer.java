/*
 * Consumer that forwards one value to an emitter and then completes it, so the emitter ends after
 * the first value accepted. Each accept is wrapped in a trace section.
 */
package app.ui;

import webcast.api.sub.SMBSetupInfoResponse;

public final class CacheObservableConsumer<T> implements ValueConsumer {
    public final Emitter<ExtraBaseResponse<SMBSetupInfoResponse.ResponseData>> subject;

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("OneStopPageRepo@3def.operator$1$createCacheObservable$1$2$disposable$1");
        ((ResultObserver) this.subject).onNext(t);
        // Completes right after the value, so any later accept tries to emit after completion.
        this.subject.onComplete();
        TraceLogger.end("OneStopPageRepo@3def.operator$1$createCacheObservable$1$2$disposable$1");
    }

    public CacheObservableConsumer(Emitter<ExtraBaseResponse<SMBSetupInfoResponse.ResponseData>> emitter) {
        this.subject = emitter;
    }
}
