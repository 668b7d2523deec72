/*
 * Reports whether any installed activity can view a URI that is not a web link, by querying the
 * package manager with a VIEW intent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class IntentUtils {

    public static final int DEFAULT_FLAGS = 0;

    public static boolean canOpenUri(Context context, Uri uri) {
        // Null inputs and web schemes return false without querying the package manager.
        if (context == null || uri == null || AdUrlUtils.isWebScheme(uri.getScheme())) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        List<ResolveInfo> resolveInfoList = TextUtils6.queryIntentActivities(pm, intent,
                65536, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHMySFxIagbfKO5DnilnEWc8HtaxjveSA==", null));
        // Collects each match's package name into a list sized from the query result, so the
        // method returns true exactly when at least one activity matches.
        List<String> packageNames = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(resolveInfoList,
                10));
        for (ResolveInfo resolveInfo : resolveInfoList) {
            packageNames.add(resolveInfo.activityInfo.packageName);
        }
        return !packageNames.isEmpty();
    }
}
