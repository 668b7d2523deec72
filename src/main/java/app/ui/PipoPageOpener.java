/*
 * Opens Spark container pages for a scene. openPage$default adds use_forest and access_key when
 * they are missing and builds a Spark URL. It can route the page through a proxy URL from
 * IPipoContainerService before opening it with merchant parameters. buildMerchantParams derives
 * those parameters from the session stored for the scene.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.IPipoContainerService;
import com.ss.android.ugc.aweme.pipo.IPipoService;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PipoPageOpener {
    public static final PipoPageOpener INSTANCE = new PipoPageOpener();

    // Bits in i mark the arguments that were left at their defaults.
    public static void openPage$default(PipoPageOpener pipoPageOpener, Context context, String str, boolean z, boolean z2, boolean z3, String str2, String str3, String str4, String str5, int i) {
        // Bits 4, 8 and 16 force the three booleans to false. Bits 128 and 256 null out str4 and
        // str5; for example, 384 clears both strings but keeps the booleans as passed.
        if ((i & 4) != 0) {
            z = false;
        }
        if ((i & 8) != 0) {
            z2 = false;
        }
        if ((i & 16) != 0) {
            z3 = false;
        }
        if ((i & 128) != 0) {
            str4 = null;
        }
        if ((i & 256) != 0) {
            str5 = null;
        }
        // An empty URL opens nothing and returns silently.
        if (str.length() != 0) {
            Uri.Builder buildUpon = UriProtector.parse(str).buildUpon();
            // Existing values are never replaced. A URL that already carries use_forest=0 keeps
            // it, and 1 is appended only when the parameter is absent.
            if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(str), "use_forest") == null) {
                buildUpon.appendQueryParameter("use_forest", "1");
            }
            if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(str), "access_key") == null) {
                buildUpon.appendQueryParameter("access_key", ServiceManager.get().getService(IPipoService.class).getAccessKey());
            }
            String uri = buildUpon.build().toString();
            String buildSparkUrl = PipoSparkHelper.buildSparkUrl(uri, str3, "", str2, str5, null, z, z3);
            String str6 = buildSparkUrl;
            // The container strategy is consulted only when str4 is non-empty. Otherwise the built
            // Spark URL is opened as is.
            if (StringUtils.isNotEmpty(str4)) {
                PipoContainerResult strategy = ServiceManager.get().getService(IPipoContainerService.class).getStrategy(buildSparkUrl, str2);
                if (strategy.useProxy) {
                    // With a proxy, the strategy's URL replaces the Spark URL and gets two proxy
                    // flags appended.
                    str6 = UriProtector.parse(strategy.url).buildUpon().appendQueryParameter("proxy_enabled_runtime_type", "1").appendQueryParameter("disable_ttnet_proxy", "0").build().toString();
                }
            }
            PipoSparkHelper.openSparkPage(context, str6, buildMerchantParams(str2), z2);
        }
    }

    /**
     * Returns an empty map when there is no session for the scene. Otherwise it returns merchant
     * ids, scene, phone region and the current region.
     */
    public static Map<String, String> buildMerchantParams(String str) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        DraftEntry session = PipoSessionHelper.getSession(str);
        if (session != null) {
            linkedHashMap.put("merchant_id", session.merchantInfo.merchantId);
            linkedHashMap.put("merchant_user_id", session.merchantInfo.merchantUserId);
            linkedHashMap.put("scene", str);
            linkedHashMap.put("phone_region", session.phoneRegion);
            linkedHashMap.put("priority_region", PipoServices.getRegionService().getCurrentRegionCode());
        }
        return linkedHashMap;
    }
}
