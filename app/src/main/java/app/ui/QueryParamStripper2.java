package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.List;

public final class QueryParamStripper2 {
    /**
     * Drops the listed param names and keeps the rest grouped by name. Non-hierarchical URIs are
     * returned unchanged.
     */
    public static final Uri removeQueryParams(Uri uri, List<String> list) {
        if (!uri.isHierarchical()) {
            return uri;
        }
        Uri.Builder builderClearQuery = uri.buildUpon().clearQuery();
        for (String str : UriProtector.getQueryParameterNames(uri)) {
            if (!list.contains(str)) {
                for (String str2 : UriProtector.getQueryParameters(uri, str)) {
                    builderClearQuery.appendQueryParameter(str, str2);
                }
            }
        }
        return builderClearQuery.build();
    }
}
