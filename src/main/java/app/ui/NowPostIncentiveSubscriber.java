/*
 * Source callback that builds one NowPostIncentiveSharePackage from the captured activity and
 * share parameters when subscribed, and pushes it to the emitter, wrapped in trace begin and end
 * markers.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.share.improve.pkg.NowPostIncentiveSharePackage;

public final class NowPostIncentiveSubscriber<T> implements _03aq {
    public final Activity activity;
    public final NowPostIncentiveShareParams shareContext;

    @Override // X._03aq
    public final void subscribe(_03sK emitter) {
        TraceLogger.begin("NowPostIncentiveSharePackage$Companion@73eb.parse$1");
        Activity activity = this.activity;
        NowPostIncentiveShareParams nowPostIncentiveShareParams = this.shareContext;
        // The package is built at subscribe time, so each subscription gets a new one; only onNext
        // is called here.
        emitter.onNext(new NowPostIncentiveSharePackage(activity, nowPostIncentiveShareParams));
        TraceLogger.end("NowPostIncentiveSharePackage$Companion@73eb.parse$1");
    }

    public NowPostIncentiveSubscriber(Activity activity, NowPostIncentiveShareParams nowPostIncentiveShareParams) {
        this.shareContext = nowPostIncentiveShareParams;
        this.activity = activity;
    }
}
