/*
 * Runs one of two verification network requests, chosen by variant, on whatever thread executes
 * it. Variant 0 fetches url with requestHeaders through the environment holder's cache and decodes
 * the body as UTF-8. It then passes the text and the response headers to
 * VerifyNetworkClient.handleResponse with the callback, and stores the full response on the
 * handler. Variant 1 fetches through the HTTP client in the BdTuring config and passes only the
 * decoded text to ResponseDispatcher. Both run inside TraceLogger begin and end, with
 * ExceptionFilter deciding whether a throwable is swallowed.
 */
package Y;

import X.EnvManager;
import X.ExceptionFilter;
import X.HttpResponse4;
import X.ResponseCallback8;
import X.ResponseDispatcher;
import X.ResponseListener;
import X.TraceLogger;
import X.VerifyNetworkClient;

import com.tts.oecverify.BdTuring;

import java.util.Map;

import kotlin.text.Charsets;

public class ARunnableS21S1300000_33 implements Runnable
{
    // Selects which of the merged runnable bodies run() executes.
    public final int variant;
    /**
     * Receives storeResponse in variant 0.
     */
    public Object handler;
    public String url;
    public Object requestHeaders;
    /**
     * A ResponseCallback8 for variant 0 and a ResponseListener for variant 1.
     */
    public Object callback;

    public ARunnableS21S1300000_33(final Object handler, final String url, final Object requestHeaders, final Object callback, final int variant) {
        this.variant = variant;
        this.handler = handler;
        this.url = url;
        this.requestHeaders = requestHeaders;
        this.callback = callback;
    }

    public static final void runNativeRequest(final ARunnableS21S1300000_33 runnable) {
        TraceLogger.begin("VerifyDialogHandler@2fa1.nativeRequest$2");
        try {
            runnable.performNativeRequest();
        }
        catch (final Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("VerifyDialogHandler@2fa1.nativeRequest$2");
    }

    public static final void runTuringNativeRequest(final ARunnableS21S1300000_33 runnable) {
        TraceLogger.begin("VerifyDialogHandler@37d3.nativeRequest$2");
        try {
            final byte[] bytes = BdTuring.getInstance().getConfig().getHttpClient().get(runnable.url, (Map)runnable.requestHeaders);
            // The bytes are always decoded as UTF-8, whatever charset the response declares.
            final String s = new String(bytes, Charsets.UTF_8);
            final ResponseListener responseListener = (ResponseListener)runnable.callback;
            ResponseDispatcher.deliverResponse(responseListener, s);
        }
        catch (final Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("VerifyDialogHandler@37d3.nativeRequest$2");
    }

    public final void performNativeRequest() {
        // A null response fails at value.body, and that throwable goes to the caller's
        // ExceptionFilter check.
        final HttpResponse4 value = EnvManager.INSTANCE.holder.cache.get(this.url, (Map)this.requestHeaders);
        final String s = new String(value.body, Charsets.UTF_8);
        final ResponseCallback8 responseCallback8 = (ResponseCallback8)this.callback;
        final Map<String, String> headers = value.headers;
        // The callback sees the response before storeResponse records it. If handleResponse
        // throws, nothing is stored.
        VerifyNetworkClient.handleResponse(responseCallback8, s, headers);
        ((VerifyNetworkClient)this.handler).storeResponse(value);
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                runNativeRequest(this);
                return;
            }
            case 1: {
                runTuringNativeRequest(this);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public String toString() {
        return this.variant + "_" + super.toString();
    }
}
