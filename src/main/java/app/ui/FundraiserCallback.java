/*
 * Handles the result of the fundraiser panel request. Both outcomes report a result code, the time
 * elapsed since startTime and a success flag through RequestHelper. Each then posts a runnable to
 * a handler on the main looper, so follow-up work runs on the main thread. On success the runnable
 * carries the response body with the callback; on failure it carries only the callback.
 */
package app.ui;

import Y.ARunnableS101S0100000_16;
import Y.ARunnableS82S0200000_16;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.compliance.api.model.FundraiserDetailsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FundraiserCallback implements NetworkCallback<FundraiserDetailsResponse> {
    /**
     * Wall-clock milliseconds when the request began; elapsed time is the current time minus this.
     */
    public final long startTime;
    public final Function1<FundraiserDetailsResponse, Unit> callback;

    public FundraiserCallback(long startTime, Function1 callback) {
        super();

        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void onFailure(ApiCall<FundraiserDetailsResponse> call, Throwable throwable) {
        long diff = System.currentTimeMillis() - startTime;
        // On failure the code is derived from the throwable; success always reports 0.
        int resultCode = NetworkErrorUtils.getResultCode(throwable);

        RequestHelper.report(resultCode, diff, "/tiktok/v1/donation/panel/get", false);
        ViewUtils5.postRunnable(
           new BPEAHandler(Looper.getMainLooper()),
           new ARunnableS101S0100000_16(callback, 194)
        );
    }

    @Override
    public final void onResponse(ApiCall<FundraiserDetailsResponse> call, ApiResponse<FundraiserDetailsResponse> response) {
        RequestHelper.report(0, System.currentTimeMillis() - startTime, "/tiktok/v1/donation/panel/get", true);
        // The body is captured as is, together with the callback, in the runnable posted below.
        FundraiserDetailsResponse body = response.body;
        ViewUtils5.postRunnable(
           new BPEAHandler(Looper.getMainLooper()),
           new ARunnableS82S0200000_16(body, callback, 71)
        );
    }
}
