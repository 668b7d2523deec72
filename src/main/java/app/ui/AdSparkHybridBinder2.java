/*
 * At each page start, prepares an AdRecordSource in the kit view's hybrid context. It fills the
 * source with the hybrid context, the view, the view's Android context, the SparkView, a JS bridge
 * for WebViews, the bundle and an event holder. It then registers every ad bridge method built
 * from that source with the context's bridge callbacks. Nothing is filled or registered when there
 * is no kit view, no hybrid context, no bridge callbacks or no view.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.ies.web.jsbridge.IESJsBridge;
import com.ss.android.ugc.aweme.spark.AdSparkUtils;

import java.util.ArrayList;

public final class AdSparkHybridBinder2 extends AbsKitHandler {
    public final AdSparkUtils utils;
    public final Bundle bundle;
    public AdSparkHybridBinder2(AdSparkUtils utils, Context context, Bundle bundle) {
        this.utils = utils;
        this.bundle = bundle;
    }

    @Override
    public final void onPageStart(KitView kitView, String url) {
        Bundle bundle = this.bundle;
        HybridContext hybridContext;
        AdRecordSource recordSrc;
        // An AdRecordSource already in the context is reused; otherwise a fresh one is made,
        // though a null kitView still ends the method.
        if (kitView == null || (hybridContext = kitView.getHybridContext()) == null
                || (recordSrc = hybridContext.get(AdRecordSource.class)) == null) {
            recordSrc = new AdRecordSource();
            if (kitView == null) {
                return;
            }
        }

        HybridContext ctx4RecordSrc = kitView.getHybridContext();
        // The source is registered in the context whether it was found there or newly made.
        if (ctx4RecordSrc != null) {
            ctx4RecordSrc.register(AdRecordSource.class, recordSrc);
        }

        HybridContext callbackContext = kitView.getHybridContext();
        if (callbackContext != null) {
            BridgeCallbacks2 iBridgeCallback = callbackContext.get(BridgeCallbacks2.class);
            if (iBridgeCallback != null) {
                View view = kitView.getView();
                if (view != null) {
                    new AdBridgeMethodsProvider();
                    recordSrc.hybridContext = kitView.getHybridContext();
                    recordSrc.put(Context.class, view.getContext());
                    recordSrc.put(View.class, view);
                    // The SparkView entry is added only while the weak reference still holds the
                    // view.
                    WeakViewHolder viewHolder = kitView.getHybridContext().get(WeakViewHolder.class);
                    if (viewHolder != null) {
                        Object sparkView = viewHolder.ref.get();
                        if (sparkView != null) {
                            recordSrc.put(SparkView.class, sparkView);
                        }
                    }
                    // Only kit views backed by a WebView get an IESJsBridge entry.
                    if (view instanceof WebView) {
                        Class bridgeClazz = IESJsBridge.class;
                        WebView webView = (WebView) view;
                        recordSrc.put(bridgeClazz, new IESJsBridge(webView));
                    }
                    recordSrc.putOnce(Bundle.class, bundle);
                    Class holderClazz = AdSpecialInfoHolder.class;
                    KitEventHolder eventHolder = new KitEventHolder(kitView, view, recordSrc, iBridgeCallback);
                    recordSrc.putOnce(holderClazz, eventHolder);
                    // The same event holder is kept in the source and registered in the context
                    // under AdSpecialInfoHolder.
                    kitView.getHybridContext().register(AdSpecialInfoHolder.class, eventHolder);
                    // Handlers are built only after the source is filled, so each one sees the
                    // entries put above.
                    for (JsonBridgeHandler2 handler : (ArrayList<JsonBridgeHandler2>) (ArrayList) AdBridgeMethodsProvider.buildBridgeMethods(recordSrc)) {
                        SearchConfigBuilder builder = new SearchConfigBuilder();
                        builder.name = handler.getName();
                        AccessModifier access = handler.getAccess();
                        JsAccess jsAccess;
                        // Maps the handler's modifier to a bridge access level, and any unmatched
                        // value becomes PUBLIC; a null modifier would throw a NullPointerException
                        // at this switch.
                        switch (access) {
                            case PRIVATE:
                                jsAccess = JsAccess.PRIVATE;
                                break;
                            case PUBLIC:
                                jsAccess = JsAccess.PUBLIC;
                                break;
                            case PROTECT:
                                jsAccess = JsAccess.PROTECT;
                                break;
                            default:
                                jsAccess = JsAccess.PUBLIC;
                                break;
                        }
                        builder.methodAccess = jsAccess;
                        handler.getNeedCallback();
                        // Each handler is wrapped so the bridge callbacks can reach it under the
                        // name and access set above.
                        builder.callback = new SecondaryJsonMethod(handler);
                        iBridgeCallback.registerMethod(builder);
                    }
                }
            }
        }
    }
}
