/*
 * Share channel for one Aweme that runs a chain of checks before sharing. performShare stops at
 * the first failed check (promote layer, share control, an extra allow check for type 13), then
 * shows a loading dialog, runs a ShareCallable on the IO scheduler and hands its result, the
 * dialog, this action and the context to a MultiActionConsumer on the main thread. enable repeats
 * the share-control check, so the channel's enabled state matches it.
 */
package app.ui;

import Y.MultiActionConsumer;
import lambdas.ShareCallable;

import android.content.Context;

import com.bytedance.bpea.basics.Cert;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class AwemeShareAction extends BaseShareChannel {
    public final Aweme aweme;
    public final String extraKey;
    public final String shareTitle;
    public final boolean showLabel;
    public final int labelRes;
    public final Cert cert;

    public AwemeShareAction(Aweme aweme, String shareTitle, Cert cert) {
        super("", false);
        this.aweme = aweme;
        extraKey = "";
        this.shareTitle = shareTitle;
        showLabel = true;
        labelRes = R.string.fg3;
        this.cert = cert;
    }

    @Override
    public final void performShare(Context context, BaseSharePackage baseSharePackage) {
        boolean isPromote = PromoteLayerHelper.checkAndShowPromote(context, aweme, extraKey);
        if (!isPromote) {
            return;
        }
        if (!aweme.getAwemeControl().canShare()) {
            return;
        }
        // The allow check runs only for type 13; other types skip it.
        if (aweme.getAwemeType() == 13 && !AwemeActionLogger.checkAllowed(context, aweme)) {
            return;
        }
        if (aweme != null && aweme.getShareInfo() != null) {
            LoadingDialog loadingDialog = new LoadingDialog(context);
            loadingDialog.setMessage(R.string.hgu);
            DialogUtils.show(loadingDialog);
            RxObservable.fromCallable(new ShareCallable(this, baseSharePackage, 2)).subscribeOn(IoSchedulerProvider.io()).observeOn(MainScheduler.mainThread()).subscribe(new MultiActionConsumer(loadingDialog, this, context, 3));
        }
    }

    @Override
    public final boolean enable() {
        return aweme.getAwemeControl().canShare();
    }
}
