/*
 * Opens the ad's micro app URL through the shared mini-app service. Returns true only when the
 * context, ad and raw ad are present and the URL passes the validator.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AdMicroAppOpener {
    public static boolean openMicroApp(final Context context, final Aweme aweme) {
        if (context == null) {
            return false;
        }
        if (aweme == null) {
            return false;
        }
        if (aweme.getAwemeRawAd() == null) {
            return false;
        }
        final String microAppUrl = aweme.getAwemeRawAd().getMicroAppUrl();
        if (!UrlValidator2.isValid(microAppUrl)) {
            return false;
        }
        AdSharedHolder.INSTANCE.getMiniAppService().openMiniApp(context, microAppUrl, new MiniAppCallback());
        return true;
    }
}
