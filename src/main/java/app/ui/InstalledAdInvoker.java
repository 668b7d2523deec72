/*
 * Callback that forwards an ad and a type string, with the app context, to the ad action handler's
 * raw ad click.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

// 已安装广告回调：参数为 (AwemeRawAd, String)
public final class InstalledAdInvoker implements ArgsCallback<Object> {
    @Override
    public final void invoke(Object... objs) {
        // The arguments must be an AwemeRawAd followed by a String; a wrong type, fewer than two
        // arguments or any other exception is swallowed.
        try {
            AdActionHandler2 actionHandler = AdEventTracker3.getActionHandler();
            AppContextHolder20.INSTANCE.getClass();
            Context ctx = AppContextHolder20.send();
            AwemeRawAd adData = (AwemeRawAd) objs[0];
            String type = (String) objs[1];
            actionHandler.onRawAdClick(ctx, adData, type);
        } catch (Exception unused) {
        }
    }
}
