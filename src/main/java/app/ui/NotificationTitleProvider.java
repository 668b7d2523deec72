/*
 * Zero-argument function that returns the string resource id R.string.rio, boxed as an Integer, on
 * every invocation.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class NotificationTitleProvider extends _0mlQ implements Function0 {
    public NotificationTitleProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(R.string.rio);
    }
}
