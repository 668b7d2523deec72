/*
 * Handles errors from the download API request. It casts the received value to a Throwable and
 * passes it to an optional Kotlin error callback. It then logs the error under the
 * handleCTAClickJump tag, all between trace begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestDownloadErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public RequestDownloadErrorConsumer(Function1<? super Throwable, Unit> onError) {
        this.onError = (Function1<Throwable, Unit>) onError;
    }

    @Override
    public void accept(Object value) {
        TraceLogger.begin("CommerceAttributionHandler@65e.requestDownloadApi$2");
        Throwable throwable = (Throwable) value;
        Function1<Throwable, Unit> function1 = this.onError;
        // A null onError is allowed; the error is still logged below.
        if (function1 != null) {
            function1.invoke(throwable);
        }
        Logger26.error("handleCTAClickJump", "download api error: " + throwable.getMessage(), throwable);
        TraceLogger.end("CommerceAttributionHandler@65e.requestDownloadApi$2");
    }
}
