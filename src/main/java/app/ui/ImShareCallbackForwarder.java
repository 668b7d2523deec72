/*
 * Forwards share-dialog events to the ShareCallback7 stored in a SharePanelContext. It reads the
 * field on every event, so a callback that is set or cleared later is picked up. Each event maps
 * to a fixed callback method, and a null callback makes the event a no-op. onPanelShown,
 * onContactResult and onRetry ignore their arguments.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;

public final class ImShareCallbackForwarder implements ShareDialogListener2 {
    public final SharePanelContext context;

    public ImShareCallbackForwarder(SharePanelContext ctx) {
        this.context = ctx;
    }

    @Override
    public final void onDialogReady(Dialog d, SharePackage pkg) {
        // Dialog readiness is reported through onDialogShare.
        ShareCallback7 cb = context.shareCallback;
        if (cb != null) {
            cb.onDialogShare(d, pkg);
        }
    }

    @Override
    public final void onShareParams(HashMap<String, String> map) {
        ShareCallback7 cb = context.shareCallback;
        if (cb != null) {
            cb.onShareParams(map);
        }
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
        // A cancelled package is reported through onShareSuccess.
        ShareCallback7 cb = context.shareCallback;
        if (cb != null) {
            cb.onShareSuccess(pkg);
        }
    }

    @Override
    public final void onDialogShown(Dialog d, SharePackage pkg) {
        // onDialogShown is relayed as onDialogDismiss.
        ShareCallback7 cb = context.shareCallback;
        if (cb != null) {
            cb.onDialogDismiss(d, pkg);
        }
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onPackageQueued(SharePackage pkg) {
        // A queued package fires onContactsSelected and then onContactsPicked. The field is read
        // again before the second call, so a callback that clears shareCallback during the first
        // call stops the second.
        ShareCallback7 cb = context.shareCallback;
        if (cb != null) {
            cb.onContactsSelected(pkg);
        }
        ShareCallback7 pickCallback = context.shareCallback;
        if (pickCallback != null) {
            pickCallback.onContactsPicked(pkg);
        }
    }

    @Override
    public final void onPackageReady(SharePackage pkg) {
        // A ready package is reported through onShareFinish.
        ShareCallback7 cb = context.shareCallback;
        if (cb != null) {
            cb.onShareFinish(pkg);
        }
    }
}
