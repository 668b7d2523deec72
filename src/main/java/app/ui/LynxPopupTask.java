/*
 * A popup task tagged poi_lynx_popup, with priority 50, that opens a Spark page for a schema URL.
 * When shown, it can turn the caller's btm string and bcm object into a jump-source token through
 * BtmSDK and append it to the schema as source_btm_token. It then builds a SparkContext, binds the
 * context's lifecycle when the context is a LifecycleOwner, attaches a PopupListener2 holding the
 * state machine, and shows a new SparkLauncher2. The lifecycle host goes to the superclass and is
 * also kept as host.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

@PopupTag("poi_lynx_popup")
public final class LynxPopupTask extends ScenedPopupTask {
    public final PopupContext3 host;
    public final String schema;
    public final PoiPopupParams params;
    public final PageFinder finder;

    @Override
    public final int getPriority() {
        return 50;
    }

    @Override
    public final void showWithSource(PopupRequest requestContext, PopupStateMachine stateMachine) {
        Context context = requestContext.context;
        String schema = this.schema;
        new NativeTimingInfo(0);
        Long.valueOf(System.currentTimeMillis());
        Long.valueOf(System.currentTimeMillis());
        String token = this.params.getBtmStr();
        // With a null or empty btmStr no token is requested and the schema is used unchanged.
        if (!(token == null || token.length() == 0)) {
            // Any exception from token creation or URI rebuilding is swallowed and the original
            // schema is kept, so a failed token step still lets the popup open.
            try {
                BtmSDK sdk = BtmSDK.INSTANCE;
                BtmTokenRequest request = new BtmTokenRequest();
                request.btm = token;
                request.pageFinder = this.finder;
                BcmParamsFactory factory = BcmParams.Companion;
                Map<String, Object> bcmObj = this.params.getBcmObj();
                factory.getClass();
                request.bcmParams = BcmParamsFactory.fromJsonString(bcmObj);
                String res = sdk.createJumpSourceBtmToken(request);
                // Only a non-empty token rewrites the schema; the existing query is kept and
                // source_btm_token is appended after it.
                if (!(res == null || res.length() == 0)) {
                    Uri.Builder builder = UriProtector.parse(schema).buildUpon();
                    builder.appendQueryParameter("source_btm_token", res);
                    schema = builder.build().toString();
                }
            } catch (Exception ignored) {}
        }
        SparkContext sparkContext = new SparkContext();
        sparkContext.LJJLIIIJL(schema);
        // A context that is not a LifecycleOwner leaves the SparkContext without a lifecycle
        // owner.
        if (context instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) context;
            if (owner != null) {
                sparkContext.lifecycleOwner = owner;
            }
        }
        Long.valueOf(System.currentTimeMillis());
        sparkContext.LJJLIIIJ(new PopupListener2(stateMachine, 1));
        SparkLauncher2.Companion.getClass();
        new SparkLauncher2(context, sparkContext).show();
    }

    /**
     * params must be non-null, since showWithSource reads btmStr from it unconditionally.
     */
    public LynxPopupTask(PopupLifecycleHost lifecycleHost, String schema, PoiPopupParams poiPopupParams, PageFinder pageFinder) {
        super(lifecycleHost);
        this.host = lifecycleHost;
        this.schema = schema;
        this.params = poiPopupParams;
        this.finder = pageFinder;
    }
}
