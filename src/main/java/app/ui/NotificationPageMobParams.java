/*
 * Supplies extra logging parameters tied to one page name.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Map;

import kotlin.Pair;

public final class NotificationPageMobParams extends BaseMobParams {
    public final String pageName;

    @Override
    public final Map<String, String> mobExtraParams() {
        String str;
        Object obj;
        ActivityHolder holder = ActivityStack3.getTopHolder();
        if (holder == null || (obj = holder.host) == null) {
            str = null;
        } else {
            str = obj.getClass().getSimpleName();
        }
        // Matches the top holder's host class name; TextUtils.equals treats two nulls as equal, so
        // a null pageName with no top holder also matches.
        if (TextUtils.equals(str, this.pageName)) {
            return GuessUserAdapter.mapOf(new Pair<>("enter_from", "notification_page"));
        }
        // Any other top page gets an empty map, adding no enter_from.
        return MapUtils5.emptyMap();
    }

    @Override
    public final boolean onShot(String str) {
        // Always returns false, whatever string is passed.
        return false;
    }

    public NotificationPageMobParams(String str) {
        this.pageName = str;
    }
}
