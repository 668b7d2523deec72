/*
 * Disclosure row for the content reuse permission. On each resume it reads the stored reuse code,
 * falling back to 5. It then posts a "privacy_permission_change" event whose payload carries the
 * key and value. Link taps go to the base handler first, then log a click event tagged with an
 * account settings source.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

import kotlin.Pair;

public final class ReuseContentSettingItem extends DisclosureSection {
    public ReuseContentSettingItem(BuildContext2 buildContext, PrivacyLabelItem privacyLabelItem) {
        super(buildContext, privacyLabelItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrivacySettingsManager2.INSTANCE.getClass();
        PrivacyUserSettingsV2 settings = PrivacySettingsManager2.getCurrentSettings();
        Integer permission;
        int intValue;
        // Missing settings and a missing value both take the fallback, because the assignment
        // inside the condition runs only when settings is non-null.
        if (settings != null && (permission = settings.getSetting("content_reuse_permission")) != null) {
            intValue = permission;
        } else {
            // falls back to 5 when no value is stored
            intValue = 5;
        }
        // SystemClock.currentThreadTimeMillis counts this thread's running time, not wall-clock
        // time, so the timestamp cannot be compared with epoch times.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        new WebJsBridgeHandler();
        // The payload is built from two pairs: the permission key and the resolved code. With no
        // stored value it carries permission_value 5.
        EventPayload13 payload = WebJsBridgeHandler.buildPayload(MapUtilsKt.mapOfPairs(new Pair("permission_key", "content_reuse_permission"), new Pair("permission_value", Integer.valueOf(intValue))));
        EventBus13.post(new TrackedEvent(currentThreadTimeMillis, payload, "privacy_permission_change"));
    }

    @Override
    public final Integer getDefaultSelection() {
        return Integer.valueOf(R.raw.icon_playlist_2_fill);
    }

    @Override
    public final void onLinkClick(int i, View view) {
        // The incoming index is replaced with 0 before delegating. The click event is sent only
        // after the base handler returns.
        super.onLinkClick(0, view);
        PaasEventTrackProxy.INSTANCE.onEventV3("click_reuse_content_setting_activity_center", new EventParams21().putString("enter_from", "account_settings").map);
    }
}
