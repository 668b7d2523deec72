/*
 * Share channel that hands share start to the ShareParam's callback when one is set, and otherwise
 * falls back to the parent's behavior.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class ClickableShareChannel extends ReportLiveAction {
    public final ShareParam shareParam;

    public ClickableShareChannel(
            Activity activity,
            ShareParam param) {
        super(activity, param);
        this.shareParam = param;
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage sharePackage) {
        ShareCallback cb = this.shareParam.shareCallback;
        // A present callback fully replaces the parent's share start, so super is not called.
        if (cb != null) {
            cb.onShare();
            return;
        }
        super.onShareStart(context, sharePackage);
    }
}
