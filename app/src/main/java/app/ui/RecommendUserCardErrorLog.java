/*
 * Zero-argument Kotlin lambda that logs under the AwemePagerAssem tag that opening the recommend
 * user card the first time found a null ability, returning Log.e's result.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class RecommendUserCardErrorLog extends Lambda<Object> implements Function0<Object> {

    public static final int DEFAULT_VALUE = 0;

    static {
        new RecommendUserCardErrorLog();
    }

    public RecommendUserCardErrorLog() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Log.e("AwemePagerAssem", "AutoExpand - openRecommendUserCard ERROR - first time, ability is null");
    }
}
