/*
 * Checks through the package manager whether any Activity resolves an Intent;
 * ColorOsPermissionChecker uses it to choose between candidate intents.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * 意图解析工具类
 */
public final class IntentResolverUtil {

    /**
     * @param context 应用上下文
     * @param intent  待检查的意图对象
     * @return 如果意图可被系统解析为可用的Activity返回true，否则返回false
     */
    public static boolean canResolve(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities accepting CATEGORY_DEFAULT, those an implicit
        // startActivity can reach; one match is enough.
        return TextUtils6.queryIntentActivities(context.getPackageManager(), intent, PackageManager.MATCH_DEFAULT_ONLY,
                new ApiCertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOapdpHN1DdU6jLVVlK6NjIYP5t1bqz3Q9qkfsPPovF/RsFM5i1V9Csge+5Iht4hy8+O+7Y=",
                        null)).size() > 0;
    }
}
