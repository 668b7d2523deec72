/*
 * Predicate over JSONObjects that is true when the source field equals one of two fixed live SDK
 * identifiers; an object of any other type fails the cast.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONObject;

public final class LiveSourceFilter<T> implements ObjectPredicate {
    public static final LiveSourceFilter INSTANCE = new LiveSourceFilter<>();

    @Override
    public final boolean test(Object obj) {
        JSONObject it = (JSONObject) obj;
        return TextUtils.equals(it.optString("source"), "TTLiveSDK_Android") || TextUtils.equals(it.optString("source"), "TTLiveSDK_IOS");
    }
}
