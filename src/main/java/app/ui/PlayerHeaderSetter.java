/*
 * Adds request headers to the owner's TTVideoEngine through LJLJLLL, driven by the options map and
 * the owner's action pack. The headers are, in order: x-tt-qi when its feature flag is on, a
 * speed-test interval, a preload-reuse marker, and finally a cookie plus extra headers when
 * set_cookie_token is true. If the owner has no player, nothing is set.
 */
package app.ui;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;
import java.util.Set;

public final class PlayerHeaderSetter extends PlayerOptionTask {
    @Override
    public final void applyRequestHeaders(Map<String, Object> map) {
        int intValue;
        TTVideoEngine player = this.owner.getPlayer();
        if (player == null) {
            return;
        }
        if ((Boolean) FeatureFlags122.qiHeaderEnabled.getValue()) {
            this.owner.getSourceId();
            // When present, bitrate must be an Integer, because the cast would fail for any other
            // type.
            if (map.get("bitrate") != null) {
                intValue = ((Integer) map.get("bitrate")).intValue();
                // Capped at 100000000, so a bitrate of 150000000 is sent as 100000000; when
                // bitrate is missing it is sent as 0.
                if (intValue > 100000000) {
                    intValue = 100000000;
                }
            } else {
                intValue = 0;
            }
            String networkTypeDetail = AppResources.getInstance().getNetworkTypeDetail(AppResources.context);
            // Network type code sent in the x-tt-qi header; unknown types map to 0
            int i = 0;
            if (!TextUtils.isEmpty(networkTypeDetail)) {
                switch (networkTypeDetail) {
                    case "2g":
                        i = 2;
                        break;
                    case "3g":
                        i = 3;
                        break;
                    case "4g":
                        i = 4;
                        break;
                    case "5g":
                        i = 5;
                        break;
                    case "wifi":
                        i = 1;
                        break;
                    case "mobile":
                        i = 99;
                        break;
                }
            }
            // Header value is network code, 1 and bitrate joined by commas; for example, wifi with
            // bitrate 2000000 gives "1,1,2000000".
            player.LJLJLLL("x-tt-qi", StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append(i).append(',').append(1).append(',').append(intValue)));
        }
        ActionPack actionPack = this.owner.getActionPack();
        String str = "";
        // str is still empty here, so the header value is just the decimal timeInternal, for
        // example "350"; zero or negative intervals are not sent.
        if (actionPack != null && actionPack.timeInternal > 0) {
            player.LJLJLLL("X-SpeedTest-TimeInternal", StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append(str).append(actionPack.timeInternal)));
        }
        // Set only when the value is a Boolean true; a missing key, a non-Boolean or false all
        // skip it.
        if (!(map.get("preload_socket_reuse") == null || !(map.get("preload_socket_reuse") instanceof Boolean) || !((Boolean) map.get("preload_socket_reuse")).booleanValue())) {
            player.LJLJLLL("X-Preload-Reuse", String.valueOf(1));
        }
        ActionPack actionPack2 = this.owner.getActionPack();
        // Unlike preload_socket_reuse, this value is cast without a type check, so a non-Boolean
        // value would throw.
        if (actionPack2 != null && map.get("set_cookie_token") != null && ((Boolean) map.get("set_cookie_token")).booleanValue()) {
            Map map2 = null;
            CookieInfo cookieInfo = actionPack2.cookieInfo;
            // A non-null cookieSource takes priority: the cookie is read live for
            // ApiConfig2.baseUrl and extra headers come from TokenGuardManager; otherwise the
            // stored cookieInfo supplies both.
            if (actionPack2.cookieSource != null) {
                CookieManager cookieManager = ViewUtils5.getCookieManager();
                String str2 = ApiConfig2.baseUrl;
                String readCookie = TextUtils6.readCookie(cookieManager, str2, new AccessCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPyhZ5rBkiEBigVanPN9ju3CWKta3Be5XUA1cYjHL1qSGA==", null));
                map2 = TokenGuardManager.getCookieMap(str2);
                StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append("get cookie by lazy ").append(readCookie).append(" ... ").append(map2 == null ? "" : map2.toString()));
                str = readCookie;
            } else if (cookieInfo != null) {
                String str3 = cookieInfo.cookie;
                map2 = cookieInfo.headers;
                StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append("get cookie ").append(str3).append(" ... ").append(map2 == null ? "" : map2.toString()));
                str = str3;
            }
            // If neither branch produced a non-empty cookie, no cookie header is added, though
            // extra headers may still be.
            if (!TextUtils.isEmpty(str)) {
                player.LJLJLLL("cookie", str);
            }
            if (map2 != null && map2.size() > 0) {
                // Each entry becomes its own header, so map values must be Strings.
                for (String key : (Set<String>) map2.keySet()) {
                    player.LJLJLLL(key, (String) map2.get(key));
                }
            }
        }
    }

    public PlayerHeaderSetter(PlayerOwner playerOwner) {
        super(playerOwner);
    }
}
