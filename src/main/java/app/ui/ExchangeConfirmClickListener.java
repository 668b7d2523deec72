/*
 * Confirm-button handler: routes the captured URI through the action-handler service with the
 * captured context, tracks the exchange as confirmed, fires the config's success callback when
 * set, and dismisses the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class ExchangeConfirmClickListener implements DialogInterface.OnClickListener {
    public final int $code;

    public final ExchangeResult $config;

    public final Context $context;

    public final Uri $uri;

    public ExchangeConfirmClickListener(Context context, Uri uri, int i, ExchangeResult exchangeResult) {
        this.$context = context;
        this.$uri = uri;
        this.$code = i;
        this.$config = exchangeResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Routing happens first, so a throw from the service skips the tracking, the callback and
        // the dismiss.
        ServiceManager.getService(IActionHandlerService.class).handle(this.$context, this.$uri);
        ExchangeTracker.trackExchange(this.$code, this.$config, true, false);
        // Unlike ExchangeConfirmListener, this handler also notifies the DualCallback.
        DualCallback callback = this.$config.actions;
        if (callback != null) {
            callback.onSuccess();
        }
        dialog.dismiss();
    }
}
