/*
 * Rebuilds a hierarchical Uri without the parameters named in namesToRemove. Each other name is
 * re-appended with all its values, so a=1&a=2 keeps both. Other URIs are returned unchanged.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.List;

public final class QueryParamStripper2 {
    public static final Uri removeQueryParams(Uri uri, List<String> namesToRemove) {
        if (!uri.isHierarchical()) {
            return uri;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : UriProtector.getQueryParameterNames(uri)) {
            if (!namesToRemove.contains(name)) {
                for (String value : UriProtector.getQueryParameters(uri, name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build();
    }
}
