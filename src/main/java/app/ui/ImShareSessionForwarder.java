/*
 * Forwards a narrower set of share-dialog events to the SharePanelContext's ShareCallback7. A sent
 * package goes to onSharePrepare, a cancelled one to onShareSuccess and a queued one to
 * onContactsSelected. Every other event, including dialog, parameter and ready notices, is
 * dropped. Each forward is skipped while the callback is null.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;

public final class ImShareSessionForwarder implements ShareDialogListener2 {
    public final SharePanelContext context;

    public ImShareSessionForwarder(SharePanelContext ctx) {
        this.context = ctx;
    }

    @Override
    public final void onDialogReady(Dialog d, SharePackage pkg) {
    }

    @Override
    public final void onShareParams(HashMap<String, String> map) {
    }

    @Override
    public final void onPanelShown() {
    }

    @Override
    public final void onContactResult(IMContact contact, int count, boolean success) {
    }

    @Override
    public final void onPackageSent(SharePackage pkg) {
        ShareCallback7 cb = context.shareCallback;
        if (cb != null) {
            cb.onSharePrepare(pkg);
        }
    }

    @Override
    public final void onPackageCanceled(SharePackage pkg) {
        ShareCallback7 cb = context.shareCallback;
        if (cb != null) {
            cb.onShareSuccess(pkg);
        }
    }

    @Override
    public final void onDialogShown(Dialog d, SharePackage pkg) {
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onPackageQueued(SharePackage pkg) {
        // Unlike ImShareCallbackForwarder, a queued package here produces only onContactsSelected,
        // with no onContactsPicked after it.
        ShareCallback7 cb = context.shareCallback;
        if (cb != null) {
            cb.onContactsSelected(pkg);
        }
    }

    @Override
    public final void onPackageReady(SharePackage pkg) {
    }
}
