/*
 * Interceptor that blocks models whose duration lies outside 1000 to 1200000 and explains with a
 * toast chosen by which bound was crossed.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class DurationLimitRule extends BaseInterceptor {
    @Override
    public final boolean check(SelectCallback callback, TikTokMediaModel target) {
        // Both bounds are allowed: 1000 and 1200000 pass, while 999 and 1200001 are blocked.
        return (target.duration < 1000 || target.duration > 1200000) != false;
    }

    @Override
    public final void onIntercepted(Context context, TikTokMediaModel item, SelectCallback callback) {
        int textRes;
        if (VideoDurationLimitHandler.shouldSkipToast(callback)) {
            return;
        }
        // A duration of 500 picks d7y and 1500000 picks d81; no toast is shown when
        // shouldSkipToast accepts the callback.
        if (item.duration < 1000) {
            textRes = R.string.d7y;
        } else {
            textRes = R.string.d81;
        }
        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        creativeToastBuilder.messageRes(textRes);
        creativeToastBuilder.isTuxToastLegacy(true);
        ToastHelper.showToast(context, 3076, creativeToastBuilder);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
