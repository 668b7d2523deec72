/*
 * Shared image-load callback that looks for dynamic tab icon loads and builds a description from
 * the request and monitor data. It never claims the load: every call yields false with an empty
 * map.
 */
package app.ui;

import android.util.Pair;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class TabIconImageLoadListener implements JsonPairParser {

    public static final TabIconImageLoadListener INSTANCE = new TabIconImageLoadListener();
    public TabIconImageLoadListener() {
    }

    @Override
    public final Pair parse(ImageRequest3 imageRequest, Object obj, JSONObject monitorData, boolean z, boolean z2) {
        // String.valueOf turns a null obj into "null", so null input does not throw; the match is
        // case-sensitive because ignoreCase is false.
        boolean contains = StringsKt.contains(String.valueOf(obj), "dynamic_tab_icon", false);
        if (contains) {
            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("load image, ").append(obj).append(", request url: ").append(imageRequest != null ? imageRequest.url : null).append(", monitorData: ").append(monitorData));
        }
        // A new mutable map is returned on each call, so callers cannot share state through it.
        return new Pair(Boolean.FALSE, new LinkedHashMap());
    }
}
