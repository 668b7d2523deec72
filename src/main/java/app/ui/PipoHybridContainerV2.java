/*
 * Hybrid handler variant named pipo_hybrid_v2 that loads a URL or data through the parent handler
 * only when the container service enables the page's scene. shouldUsePipoContainer reads the
 * pipo_container_scene query parameter from the spark context URI and asks the container service
 * for that scene's strategy. When the scene is not enabled, only priority region info is added.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.IPipoContainerService;

public final class PipoHybridContainerV2 extends PipoHybridHandler {
    @Override
    public final String getBizName() {
        return "pipo_hybrid_v2";
    }

    @Override
    public final void loadUrl(SparkContext sparkContext, String url) {
        if (shouldUsePipoContainer(sparkContext)) {
            super.loadUrl(sparkContext, url);
        } else {
            // The parent load is not called on this path, so this handler does not load the
            // content.
            addPriorityRegionInfo(sparkContext);
        }
    }

    @Override
    public final void loadData(SparkContext sparkContext, String data) {
        if (shouldUsePipoContainer(sparkContext)) {
            super.loadData(sparkContext, data);
        } else {
            addPriorityRegionInfo(sparkContext);
        }
    }

    public static boolean shouldUsePipoContainer(SparkContext sparkContext) {
        Uri uri = UriParser.safeParse(sparkContext.LJIJ(), "check if use pipo container");
        String scene = uri != null ? UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "pipo_container_scene") : null;
        // A missing or invalid scene returns false without asking the service. The scene is
        // non-null only when the URI parsed, so uri is non-null at the lookup.
        if (scene != null && StringUtils2.isValid(scene)) {
            return ((IPipoContainerService) ServiceManager.get().getService(IPipoContainerService.class)).getStrategy(uri.toString(), scene).enabled;
        }
        return false;
    }
}
