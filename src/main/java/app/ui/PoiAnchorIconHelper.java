/*
 * Maps an image URI to a configured icon URL and loads that URL through an image request builder,
 * falling back to the original source when no mapping applies. resolveIconUrl looks the URI up in
 * the map read from the poi_anchor_icon_map setting. When that setting is absent, it can use
 * AnchorIconMapping.iconMap instead. It returns the URL only if RemoteIconParser.parse accepts it,
 * otherwise null. The two load methods call it and choose between loadUri with the resolved URL
 * and their own fallback. No state is kept between calls.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.base.ImageUrlModel;

import java.util.Map;

public final class PoiAnchorIconHelper {
    public static final String resolveIconUrl(Context context, String str) {
        Map<String, String> loadIntuneConfig;
        // A null or empty URI returns null at once, without logging.
        if (str != null && !str.isEmpty()) {
            // A null context returns null before any settings lookup.
            if (context == null) {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("iconRes: context is null for uri ").append(str));
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("iconRes: context is null for uri ").append(str));
                return null;
            } else {
                Map<String, String> defaultIconMap = AnchorIconMapping.iconMap;
                // The remote setting takes precedence; the bundled AnchorIconMapping.iconMap is
                // consulted only when this value is null.
                Map map = (Map) SettingsManager2.getPrimaryProvider().getValue(Map.class, null,
                        "poi_anchor_icon_map", true);
                if (map == null) {
                    boolean isOffline = OfflineChecker.checker.isOffline();
                    // Falls back only when OfflineChecker reports offline and the
                    // disable_debug_optimize_anchor_icon setting reads 0; otherwise a missing
                    // setting means no icon.
                    if (!isOffline || SettingsManager.LIZLLL().LJ("disable_debug_optimize_anchor_icon", 0) != 0) {
                        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("iconRes: empty icon url for uri ").append(str));
                        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("iconRes: empty icon url for uri ").append(str));
                        return null;
                    } else {
                        // Offline builds fall back to the bundled icon mapping
                        loadIntuneConfig = AnchorIconMapping.iconMap;
                    }
                    // The bundled map may itself be null, which also ends in null.
                    if (loadIntuneConfig == null) {
                        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("iconRes: empty icon url for uri ").append(str));
                        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("iconRes: empty icon url for uri ").append(str));
                        return null;
                    }
                } else {
                    loadIntuneConfig = map;
                }
                // Lookup is by exact URI key; for example, a map {"a": "u"} gives "u" for "a" and
                // null for "b".
                String remote = (String) loadIntuneConfig.get(str);
                if (remote == null || remote.isEmpty()) {
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("iconRes: empty icon url for uri ").append(str));
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("iconRes: empty icon url for uri ").append(str));
                    return null;
                } else {
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("iconRes: icon url ").append(remote).append(" for uri ").append(str));
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("iconRes: icon url ").append(remote).append(" for uri ").append(str));
                    // A found URL is returned only when RemoteIconParser.parse yields non-null for
                    // it, so an unparsable entry falls back like a missing one.
                    if (RemoteIconParser.parse(context, remote) != null) {
                        return remote;
                    } else {
                        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("remoteIcon parse failed for icon url ").append(remote));
                        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("remoteIcon parse failed for icon url ").append(remote));
                        return null;
                    }
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Loads the resolved URL when one exists, otherwise passes the model itself to load;
     * imageUrlModel must be non-null because getUri is called on it.
     */
    public static final PoiImageLcpTracker loadIconByModel(ImageRequestBuilder2 imageRequestBuilder2, Context context, ImageUrlModel imageUrlModel) {
        String urlString = resolveIconUrl(context, imageUrlModel.getUri());
        if (urlString == null) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("smartLoad iconRes failed for uri ").append(imageUrlModel.getUri()));
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("smartLoad iconRes failed for uri ").append(imageUrlModel.getUri()));
            return imageRequestBuilder2.load(imageUrlModel);
        } else {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("smartLoad iconRes success for uri ").append(imageUrlModel.getUri()));
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("smartLoad iconRes success for uri ").append(imageUrlModel.getUri()));
            return imageRequestBuilder2.loadUri(urlString);
        }
    }

    /**
     * Resolves str2 but falls back to str, so the lookup key and the fallback URL are separate
     * arguments.
     */
    public static final PoiImageLcpTracker loadIconByUri(ImageRequestBuilder2 imageRequestBuilder2, Context context, String str, String str2) {
        String resolveIconUrl = resolveIconUrl(context, str2);
        if (resolveIconUrl == null) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("smartLoad iconRes failed for uri ").append(str2));
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("smartLoad iconRes failed for uri ").append(str2));
            return imageRequestBuilder2.loadUri(str);
        } else {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("smartLoad iconRes success for uri ").append(str2));
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("smartLoad iconRes success for uri ").append(str2));
            return imageRequestBuilder2.loadUri(resolveIconUrl);
        }
    }

}
