/*
 * Acts as a dialog action that opens the store's subscription page for one iap id and then
 * dismisses the dialog. It builds a VIEW intent restricted to one store package, tags it through
 * the host sandbox, and launches it from the activity captured at construction. The intent is
 * built the same way as in PlaySubscriptionMethod, except that no empty-id check is made here.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.ILiveHostSandbox;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

public final class PlaySubscriptionDialogAction implements DialogCallback {

    public final Activity activity;
    public final String iapId;

    public PlaySubscriptionDialogAction(Activity activity, String iapId) {
        this.activity = activity;
        this.iapId = iapId;
    }

    @Override
    public final void onAction(LiveDialog dialog) {
        Activity activity = this.activity;
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri uri = UriProtector.parse("https://play.google.com/store/account/subscriptions");
        // For iapId "m1", the URI gains "?sku=m1&package=" followed by the host application's
        // package name; the builder URI-encodes each value.
        Uri newUri = uri.buildUpon()
                .appendQueryParameter("sku", iapId)
                .appendQueryParameter("package", ServiceLocator26.get(IHostAppContext.class).context().getApplicationInfo().packageName)
                .build();
        intent.setData(newUri);
        // Only the app with package com.android.vending can receive this intent; no other handler,
        // such as a browser, is offered.
        intent.setPackage("com.android.vending");
        ServiceLocator26.get(ILiveHostSandbox.class).appendDataFlowId(intent, 1207965953);
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Context_startActivity_1");
        IntentLauncher.start(intent, activity);
        TextUtils6.startActivity(activity, intent, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+S8d1xf5Awtw8NiOjMLgVexwBnvMh4DCfVZiA/naGH+g9jmXfPXqKwfs60lppa80", null));
        // The dialog is dismissed only after the launch calls return; an exception from them
        // propagates and leaves the dialog open.
        dialog.dismiss();
    }
}
