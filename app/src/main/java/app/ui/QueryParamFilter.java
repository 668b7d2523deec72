/*
 * Rebuilds a hierarchical Uri so that its query either drops the given parameter names or keeps
 * only those names. Non-hierarchical URIs such as mailto:x come back unchanged.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.List;

public final class QueryParamFilter {
    public static final Uri removeQueryParams(Uri uri, List<String> list) {
        if (!uri.isHierarchical()) {
            return uri;
        }
        // The query is cleared first and only kept names are re-appended with every one of their
        // values. With an empty list, everything is kept here, while retainQueryParams drops the
        // whole query.
        Uri.Builder builderClearQuery = uri.buildUpon().clearQuery();
        for (String name : UriProtector.getQueryParameterNames(uri)) {
            if (!list.contains(name)) {
                for (String value : UriProtector.getQueryParameters(uri, name)) {
                    builderClearQuery.appendQueryParameter(name, value);
                }
            }
        }
        return builderClearQuery.build();
    }

    public static final Uri retainQueryParams(Uri uri, List<String> list) {
        if (!uri.isHierarchical()) {
            return uri;
        }
        Uri.Builder builderClearQuery = uri.buildUpon().clearQuery();
        for (String name : UriProtector.getQueryParameterNames(uri)) {
            if (list.contains(name)) {
                for (String value : UriProtector.getQueryParameters(uri, name)) {
                    builderClearQuery.appendQueryParameter(name, value);
                }
            }
        }
        return builderClearQuery.build();
    }
}
