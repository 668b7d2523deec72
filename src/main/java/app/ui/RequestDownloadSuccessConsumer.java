/*
 * Handles success from the download API. It takes the PartnershipDownloadResponse out of a
 * BaseResponse, passes its referrer to an optional callback and logs success, all inside trace
 * markers.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.game.model.PartnershipDownloadResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestDownloadSuccessConsumer<T> implements ValueConsumer {
    public final Function1<String, Unit> onReferrer;

    public RequestDownloadSuccessConsumer(Function1<? super String, Unit> onReferrer) {
        this.onReferrer = (Function1<String, Unit>) onReferrer;
    }

    @Override
    public void accept(Object value) {
        TraceLogger.begin("CommerceAttributionHandler@65e.requestDownloadApi$1");
        PartnershipDownloadResponse data = (PartnershipDownloadResponse) ((BaseResponse) value).data;
        String referrer;
        // Missing data or a missing referrer becomes an empty string, so the callback never
        // receives null.
        if (data == null || (referrer = data.referrer) == null) {
            referrer = "";
        }
        Function1<String, Unit> function1 = this.onReferrer;
        if (function1 != null) {
            function1.invoke(referrer);
        }
        Logger26.info("handleCTAClickJump", "download api success");
        TraceLogger.end("CommerceAttributionHandler@65e.requestDownloadApi$1");
    }
}
