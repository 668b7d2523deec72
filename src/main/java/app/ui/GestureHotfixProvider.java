/*
 * Looks up the GestureHotfix settings under "feed_gesture_hotfix_settings" with
 * GestureHotfixHolder.defaultHotfix as the default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.feed.gesture.GestureHotfix;

import kotlin.jvm.functions.Function0;

public final class GestureHotfixProvider extends LambdaBase implements Function0 {

    public GestureHotfixProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Object value = SettingsManager.LIZLLL()
                .LJIIIIZZ("feed_gesture_hotfix_settings", GestureHotfix.class,
                        GestureHotfixHolder.defaultHotfix);
        // If the lookup gives null, the same default is returned, so the result is non-null
        // whenever that default is.
        return value != null ? value : GestureHotfixHolder.defaultHotfix;
    }
}
