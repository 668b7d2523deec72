/*
 * Share channel titled with the flag resource that, on share start, first posts the ShareParam's
 * report message as an event, then either calls the ShareParam's callback or falls back to the
 * parent's share start.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class FlagShareChannel extends ReportLiveAction {
    public final ShareParam shareParam;

    public FlagShareChannel(Activity activity, ShareParam param) {
        super(activity, param);
        this.shareParam = param;
    }

    @Override
    public final int getTitleRes() {
        return R.raw.icon_flag;
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage sharePackage) {
        String message = this.shareParam.reportMessage;
        // The event is posted before the callback check, so it goes out on both paths.
        if (message != null) {
            EventDispatcher.post(new StringEvent(message));
        }
        ShareCallback cb = this.shareParam.shareCallback;
        // When a callback exists the parent's share start is skipped.
        if (cb != null) {
            cb.onShare();
            return;
        }
        super.onShareStart(context, sharePackage);
    }
}
