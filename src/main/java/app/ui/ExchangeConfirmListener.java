/*
 * Confirm-button handler that routes the URI through the action-handler service, tracks the
 * exchange with confirm true and the second flag false, and dismisses the dialog, without calling
 * the config's DualCallback.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class ExchangeConfirmListener implements DialogInterface.OnClickListener {
    public final int $code;

    public final ExchangeResult $config;

    public final Context $context;

    public final Uri $uri;

    public ExchangeConfirmListener(Context context, Uri uri, int i, ExchangeResult exchangeResult) {
        this.$context = context;
        this.$uri = uri;
        this.$code = i;
        this.$config = exchangeResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Routing runs before tracking and dismissal, so if handle throws, nothing is tracked and
        // the dialog stays open.
        ServiceManager.getService(IActionHandlerService.class).handle(this.$context, this.$uri);
        ExchangeTracker.trackExchange(this.$code, this.$config, true, false);
        dialog.dismiss();
    }
}
