/*
 * Zero-argument Kotlin lambda that, when invoked, logs under the AwemePagerAssem tag that the
 * non-empty aweme list callback found a null ability, returning Log.e's result.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class NotEmptyListErrorLog extends Lambda<Object> implements Function0<Object> {

    public static final int DEFAULT_VALUE = 0;

    static {
        new NotEmptyListErrorLog();
    }

    public NotEmptyListErrorLog() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Log.e("AwemePagerAssem", "AutoExpand - onAwemeListNotEmpty ERROR - ability is null");
    }
}
