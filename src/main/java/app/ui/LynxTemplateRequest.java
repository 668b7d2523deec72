/*
 * Describes one Lynx template load and pushes it onto a LynxEventCarrier: template key, data,
 * bundle deferred, size overrides, raw params and JS bindings, plus a view client that routes Lynx
 * lifecycle events back to this request's callbacks. applyParams acts only for LYNX-type holders;
 * other types are left unchanged. Fields are final, and each apply adds another view client built
 * from this request.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.TemplateData;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

public final class LynxTemplateRequest extends KitAbsNode {
    public final String templateKey;
    public final TemplateData templateData;
    public final Deferred<TemplateData> bundleDeferred;
    public final Function1<String, Unit> onPageStart;
    public final ThreeArgCallback<String, Map<String, ?>, Boolean, Unit> onLoadSuccess;
    public final Function1<String, Unit> onFirstScreen;
    public final Function2<LynxError, String, Unit> onError;
    public final Function1<String, Unit> onReady;
    public final Function1<Map<String, Object>, Unit> onTimingSetup;
    public final ThreeArgCallback<Map<String, Object>, Map<String, Long>, String, Unit> onPerfReport;
    public final Map<String, GlobalContextProvider> jsBindings;
    public final Map<Object, Object> rawParams;
    public final Integer widthOverride;
    public final Integer heightOverride;

    public LynxTemplateRequest(
            TemplateData data,
            Integer width,
            Integer height,
            String key,
            Map bindings,
            Function1 pageStart,
            Function2 error,
            ThreeArgCallback loadSuccess,
            Deferred deferred) {
        this.templateKey = key;
        this.templateData = data;
        this.bundleDeferred = deferred;
        this.onPageStart = pageStart;
        this.onLoadSuccess = loadSuccess;
        // The constructor takes no first-screen, ready, timing or perf callbacks and no raw
        // params, so these stay null and the matching view-client events do nothing.
        this.onFirstScreen = null;
        this.onError = error;
        this.onReady = null;
        this.onTimingSetup = null;
        this.onPerfReport = null;
        this.jsBindings = bindings;
        this.rawParams = null;
        this.widthOverride = width;
        this.heightOverride = height;
    }

    @Override
    public final void applyParams(HybridParamsHolder params) {
        switch (params.getType()) {
            case LYNX:
                LynxEventCarrier carrier = (LynxEventCarrier) params;
                String key = this.templateKey;
                // The key is copied only when non-null and a0.LJJJ returns false for it; otherwise
                // the carrier keeps its own key.
                if (key != null && !a0.LJJJ(key)) {
                    carrier.templateKey = key;
                }

                // Null data, deferred or size overrides leave the carrier's existing values in
                // place rather than clearing them.
                TemplateData data = this.templateData;
                if (data != null) {
                    carrier.templateData = data;
                }

                Deferred<TemplateData> deferred = this.bundleDeferred;
                if (deferred != null) {
                    carrier.bundleDeferred = deferred;
                }

                Integer width = this.widthOverride;
                if (width != null) {
                    carrier.widthOverride = this.widthOverride;
                }

                Integer height = this.heightOverride;
                if (height != null) {
                    carrier.heightOverride = this.heightOverride;
                }

                Map<Object, Object> map = this.rawParams;
                // rawParams is always null from this constructor, so each apply gives the carrier
                // a new empty LinkedHashMap.
                carrier.rawParams = map != null ? map : new LinkedHashMap<>();
                carrier.setJsBindings(this.jsBindings);
                Map<String, Object> globalProps = carrier.getGlobalProps();
                // String.valueOf turns a null uri into the text "null", so the client always gets
                // a non-null string.
                String uri = String.valueOf(carrier.getUri());
                carrier.addViewClient(new LynxTemplateViewClient(this, uri, globalProps));
                break;
        }

    }
}
