/*
 * Logs entry into the music usage confirmation page, then opens the legal page URL from the ad
 * front-end settings through the commercialize service, titled with a string resource. Any
 * exception along the way is reported instead of being thrown to the caller.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.commercialize.ICommercializeFromMainOutService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.global.config.settings.pojo.AdFeSettings;
import com.ss.android.ugc.tiktok.lite.R;

public final class MusicLegalNotice {
    public static final MusicLegalNotice INSTANCE = new MusicLegalNotice();

    public static final void showLegalPage(Context context, String str) {
        try {
            EventParams7 eventParams7 = new EventParams7();
            eventParams7.putString("enter_method", str);
            // The event is logged before the settings are checked, so it is sent even when no page
            // opens.
            EventTracker43.trackEventAll("enter_music_usage_confimation", eventParams7.params);
            AdFeSettings adFeSettings = SettingsProvider.instance.settings.getAdFeSettings();
            if (adFeSettings != null) {
                String musicLegalPage = adFeSettings.getMusicLegalPage();
                String string = context.getResources().getString(R.string.q9v);
                // A null or empty URL skips opening, and no other page is shown in its place.
                if (!TextUtils.isEmpty(musicLegalPage)) {
                    PluggableExtentionKt.pluggableSpi(ICommercializeFromMainOutService.class).openAdWebUrl(context, musicLegalPage, string);
                }
            }
        } catch (Exception e) {
            ViewUtils5.report(e);
        }
    }
}
