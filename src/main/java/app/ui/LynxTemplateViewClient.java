/*
 * Lynx view client that forwards each lifecycle callback to the matching function held by one
 * LynxTemplateRequest, skipping any that are null. Most callbacks report the uri captured when the
 * client was built, not the url Lynx passes; the perf report passes Lynx's url through instead.
 * Load success also reports the global props captured at build time and whether the request
 * carried template data.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxViewClient;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LynxTemplateViewClient extends LynxViewClient {
    public final LynxTemplateRequest request;
    public final String uri;
    public final Map<String, Object> globalProps;

    @Override
    public final void LJFF(LynxError error) {
        Function2<LynxError, String, Unit> onError = this.request.onError;
        if (onError != null) {
            onError.invoke(error, this.uri);
        }

    }

    @Override
    public final void LJIIJ() {
        ThreeArgCallback<String, Map<String, ?>, Boolean, Unit> it = this.request.onLoadSuccess;
        if (it != null) {
            // The third argument is true only when the request supplied template data; for example
            // a request built with null data reports false.
            it.invoke(this.uri, this.globalProps, this.request.templateData != null);
        }

    }

    @Override
    public final void LJIILJJIL() {
        Function1<String, Unit> onFirstScreen = this.request.onFirstScreen;
        if (onFirstScreen != null) {
            onFirstScreen.invoke(this.uri);
        }

    }

    @Override
    public final void LJIIZILJ(String url) {
        Function1<String, Unit> onPageStart = this.request.onPageStart;
        if (onPageStart != null) {
            // The url argument is ignored in favour of the captured uri.
            onPageStart.invoke(this.uri);
        }

    }

    @Override
    public final void LJJIFFI() {
        Function1<String, Unit> onReady = this.request.onReady;
        if (onReady != null) {
            onReady.invoke(this.uri);
        }

    }

    @Override
    public final void LJJIIZ(String url, Map timing, Map extra) {
        ThreeArgCallback<Map<String, Object>, Map<String, Long>, String, Unit> onPerfReport = this.request.onPerfReport;
        if (onPerfReport != null) {
            // Arguments go out as timing, extra, then url, not in the override's order.
            onPerfReport.invoke(timing, extra, url);
        }

    }

    @Override
    public final void onTimingSetup(Map<String, Object> timing) {
        // The base handler runs before the request's callback.
        super.onTimingSetup(timing);
        Function1<Map<String, Object>, Unit> onTimingSetup = this.request.onTimingSetup;
        if (onTimingSetup != null) {
            onTimingSetup.invoke(timing);
        }

    }

    public LynxTemplateViewClient(LynxTemplateRequest request,
                                  String uri,
                                  Map<String, Object> globalProps) {
        super();
        this.request = request;
        this.uri = uri;
        this.globalProps = globalProps;
    }
}
