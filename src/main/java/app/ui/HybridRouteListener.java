/*
 * Dispatches hybrid-container callbacks by the kind given at construction and keeps no other
 * per-instance state. Kind 0 clears the shared static LiveStudioGuideHelper state when the context
 * is destroyed. Kind 1 calls loadUrl on an entry's view on a context event. Kind 2 pushes the
 * query parameters of the page URL into the entry's view as global props. Unhandled callbacks go
 * to KitLinkedNode.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

import org.json.JSONException;

public class HybridRouteListener extends KitLinkedNode {
    // Selects which callback variant this instance runs.
    public final int kind;

    public HybridRouteListener(int i) {
        super();
        this.kind = i;
    }

    /**
     * Acts only on status 2 entries. Each step along the chain from entry to context, URL, parsed
     * Uri and parameter map may be null, and any null ends the method quietly. The map from
     * UriUtils4 is passed to sendGlobalProps unchanged.
     */
    public static final void applyUrlParams(HybridRouteListener hybridRouteListener, SparkContext sparkContext, EntryHolder entryHolder) {
        if (entryHolder.status == 2) {
            SparkView sparkView = entryHolder.entry;
            HybridContext hybridContext = sparkView != null ? sparkView.getSparkContext() : null;
            if (hybridContext != null) {
                String url = hybridContext.getUrl();
                Uri uri = url != null ? UriProtector.parse(url) : null;
                if (uri != null) {
                    Map<String, String> params = UriUtils4.getQueryParameters(uri);
                    if (params != null) {
                        SparkView sparkView2 = entryHolder.entry;
                        if (sparkView2 != null) {
                            sparkView2.sendGlobalProps(params);
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls loadUrl on the entry's view when the status is 2 and the view exists; other statuses
     * are ignored.
     */
    public static final void dismissPendingPage(HybridRouteListener hybridRouteListener, SparkContext sparkContext, EntryHolder entryHolder) {
        if (entryHolder.status == 2) {
            SparkView sparkView = entryHolder.entry;
            if (sparkView != null) {
                sparkView.loadUrl();
            }
        }
    }

    /**
     * Resets the helper's static fields and unregisters it from the js_event_ls_guide_name event,
     * so a later guide starts from empty state.
     */
    public static final void resetGuideState(HybridRouteListener hybridRouteListener, SparkContext sparkContext) {
        LiveStudioGuideHelper liveStudioGuideHelper = LiveStudioGuideHelper.INSTANCE;
        LiveStudioGuideHelper.guideActive = false;
        EventBus13.unregister("js_event_ls_guide_name", liveStudioGuideHelper);
        LiveStudioGuideHelper.guideData = null;
        LiveStudioGuideHelper.guideExtra = null;
    }

    @Override // app.ui.KitLinkedNode
    public final void onContextDestroy(SparkContext sparkContext) {
        if (this.kind != 0) {
            super.onContextDestroy(sparkContext);
        } else {
            resetGuideState(this, sparkContext);
        }
    }

    @Override // app.ui.KitLinkedNode
    public final void onContextEvent(SparkContext sparkContext, EntryHolder entryHolder) throws JSONException {
        // Kinds 1 and 2 both react to context events, each with its own status-2 action; kind 0
        // and any other kind use the base behaviour.
        switch (this.kind) {
            case 1:
                dismissPendingPage(this, sparkContext, entryHolder);
                break;
            case 2:
                applyUrlParams(this, sparkContext, entryHolder);
                break;
            default:
                super.onContextEvent(sparkContext, entryHolder);
                break;
        }
    }
}
